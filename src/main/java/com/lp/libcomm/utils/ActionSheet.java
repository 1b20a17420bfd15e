/*
 * Dialog anchored at the bottom that builds its menu rows in code. addItems appends one TextView
 * per item to the layout's LinearLayout, with 1-pixel grey lines between them, and each row keeps
 * its index. A tap on a row dismisses the dialog and then calls the listener, while the cancel
 * button only dismisses. The constructor stretches the window to full width at the bottom before
 * anything is shown.
 */
package com.lp.libcomm.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lp.libcomm.R;

/**
 * Menu sliding up from the bottom: a list of items and a cancel button. Tapping an item closes
 * the menu and reports the item's position.
 */
public class ActionSheet extends Dialog {

    private final LinearLayout mItemsLl;
    private final TextView mCancelTv;
    private MenuItemClickListener mItemClickListener;

    public ActionSheet(Context context) {
        super(context, R.style.dialog_exit);
        setContentView(R.layout.libcomm_action_sheet);
        mItemsLl = findViewById(R.id.libcomm_action_sheet_items);
        mCancelTv = findViewById(R.id.libcomm_action_sheet_cancel);
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setCancelButtonTitle(String title) {
        mCancelTv.setText(title);
    }

    /**
     * Appends the items, in order, below any added before; an item's position counts from 0
     * over all of them.
     */
    public void addItems(String... items) {
        for (String item : items) {
            // No line goes before the very first row, so lines appear only between items.
            if (mItemsLl.getChildCount() > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                mItemsLl.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // This assumes the items layout starts empty. When the n-th item (from 0) is added,
            // the layout holds n items and n lines, so halving the count gives n. For example, the
            // third item sees 2 items and 2 lines, 4 children, so its position is 2.
            final int position = mItemsLl.getChildCount() / 2;
            TextView itemTv = new TextView(getContext());
            itemTv.setText(item);
            itemTv.setTextColor(Color.parseColor("#333333"));
            itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            itemTv.setGravity(Gravity.CENTER);
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The listener is read at tap time, so setItemClickListener may be called
                    // before or after addItems.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position);
                    }
                }
            });
            // 48 dp converted to pixels for this screen's density, e.g. 144 px at density 3.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getContext().getResources().getDisplayMetrics());
            mItemsLl.addView(itemTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void showMenu() {
        show();
    }

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }
}
