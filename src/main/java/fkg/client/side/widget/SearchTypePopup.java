/*
 * Shows a focusable popup inflated from popup_search_type with a goods entry and a shop entry.
 * Tapping either entry dismisses the popup and passes the tapped view to the listener, which tells
 * the two apart by view id.
 */
package fkg.client.side.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import fkg.client.side.activity.R;

/**
 * 搜索类型选择弹窗（商品 / 店铺）
 */
public class SearchTypePopup extends PopupWindow implements View.OnClickListener {

    private CallBackListener mListener;

    public SearchTypePopup(Activity context, CallBackListener listener) {
        super(context);
        this.mListener = listener;
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_search_type, null);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, is set so that touches outside dismiss
        // the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.findViewById(R.id.pop_search_goods).setOnClickListener(this);
        view.findViewById(R.id.pop_search_shop).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the listener runs.
        dismiss();
        mListener.onClick(v);
    }

    public interface CallBackListener {
        void onClick(View v);
    }
}
