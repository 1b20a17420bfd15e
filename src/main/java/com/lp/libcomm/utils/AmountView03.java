package com.lp.libcomm.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Quantity stepper whose buttons only ask: "+" and "-" notify the listener, which changes the
 * number with addNum() / downNum() once the change is accepted (e.g. by the server). "-" at 1
 * reports onAmountZero instead.
 */
public class AmountView03 extends AmountView02 {

    private OnAmountChangeListener mListener;

    public AmountView03(Context context) {
        super(context);
    }

    public AmountView03(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * One more, up to the storage.
     */
    public void addNum() {
        super.onAddClick();
    }

    /**
     * One less, down to 1.
     */
    public void downNum() {
        super.onDownClick();
    }

    /**
     * "+" at the storage limit does nothing.
     */
    @Override
    protected void onAddClick() {
        if (mListener != null && amount < goods_storage) {
            mListener.onAmountAdd(this);
        }
    }

    @Override
    protected void onDownClick() {
        if (mListener == null) {
            return;
        }
        if (amount > 1) {
            mListener.onAmountDown(this);
        } else {
            mListener.onAmountZero(this);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountAdd(AmountView03 amountView);

        void onAmountDown(AmountView03 amountView);

        void onAmountZero(AmountView03 amountView);
    }
}
