/*
 * Horizontal stepper inflated from a layout with a minus button, a number and a plus button. One
 * click handler sends each button to onDownClick or onAddClick, which step amount within 1 to
 * goods_storage and redraw the number. The step methods are protected, so a subclass can replace
 * what a tap does.
 */
package com.lp.libcomm.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lp.libcomm.R;

/**
 * Quantity stepper "- n +". The buttons change the number, which stays between 1 and the
 * storage (the most that may be chosen).
 */
public class AmountView02 extends LinearLayout implements View.OnClickListener {

    /** Current number. */
    protected int amount = 1;
    /** Largest number allowed; no limit until setGoods_storage is called. */
    protected int goods_storage = Integer.MAX_VALUE;

    private final TextView mNumTv;

    public AmountView02(Context context) {
        this(context, null);
    }

    public AmountView02(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With this view as the root, the layout's buttons and number are attached directly to
        // this LinearLayout.
        inflate(context, R.layout.libcomm_amount_view, this);
        mNumTv = findViewById(R.id.libcomm_amount_num);
        findViewById(R.id.libcomm_amount_down).setOnClickListener(this);
        findViewById(R.id.libcomm_amount_add).setOnClickListener(this);
        showNum();
    }

    public int getNum() {
        return amount;
    }

    public void setDefaultNum(int num) {
        // The number is taken as given, with no bounds check; only later taps are limited. For
        // example, with storage 5, a default of 8 shows 8 and "+" does nothing.
        amount = num;
        showNum();
    }

    public void setGoods_storage(int goods_storage) {
        // Lowering the storage below the current amount leaves the amount unchanged; it only stops
        // further "+" steps.
        this.goods_storage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.libcomm_amount_add) {
            onAddClick();
        } else if (v.getId() == R.id.libcomm_amount_down) {
            onDownClick();
        }
    }

    protected void onAddClick() {
        if (amount < goods_storage) {
            amount++;
            showNum();
        }
    }

    protected void onDownClick() {
        if (amount > 1) {
            amount--;
            showNum();
        }
    }

    protected void showNum() {
        mNumTv.setText(String.valueOf(amount));
    }
}
