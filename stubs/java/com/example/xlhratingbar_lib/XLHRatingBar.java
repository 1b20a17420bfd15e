// Stand-in for XLHRatingBar (com.example.xlhratingbar_lib), not served by Maven Central: called members only.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars in a row; the first countSelected are lit. Tapping star n lights the first n and
 * tells the OnRatingChangeListener.
 */
public class XLHRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int SELECTED_COLOR = 0xFFFFB400;
    private static final int UNSELECTED_COLOR = 0xFFDDDDDD;

    private int countSelected;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(countSelected);
                    }
                }
            });
            addView(star);
        }
        showStars();
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = countSelected;
        showStars();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < countSelected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }
}
