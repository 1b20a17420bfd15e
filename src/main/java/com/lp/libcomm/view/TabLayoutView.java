package com.lp.libcomm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one item per title, each an icon above its title, with a small red badge for a
 * count. Set it up with setDataSource, setImageStyle, setTextStyle, then initDatas. A tap selects
 * the item and reports its position.
 */
public class TabLayoutView extends LinearLayout {

    private String[] titles;
    private int[] icons;
    private int[] selectedIcons;
    private int selectedIndex;

    private int imageWidthDp = 24;
    private int imageHeightDp = 24;
    private int textSizeSp = 12;
    private int normalColor = Color.parseColor("#333333");
    private int selectedColor = Color.parseColor("#FFB400");

    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<TextView> textViews = new ArrayList<>();
    private final List<TextView> dotViews = new ArrayList<>();

    private OnItemOnclickListener mOnItemOnclickListener;

    public TabLayoutView(Context context) {
        this(context, null);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Titles and the normal / selected icon of each item (same length), and the item selected
     * at first.
     */
    public void setDataSource(String[] titles, int[] icons, int[] selectedIcons, int defaultIndex) {
        this.titles = titles;
        this.icons = icons;
        this.selectedIcons = selectedIcons;
        this.selectedIndex = defaultIndex;
    }

    /**
     * Icon size in dp.
     */
    public void setImageStyle(int width, int height) {
        imageWidthDp = width;
        imageHeightDp = height;
    }

    /**
     * Title size in sp, and the colour resources of the normal and the selected title.
     */
    public void setTextStyle(int textSize, int normalColorRes, int selectedColorRes) {
        textSizeSp = textSize;
        normalColor = ContextCompat.getColor(getContext(), normalColorRes);
        selectedColor = ContextCompat.getColor(getContext(), selectedColorRes);
    }

    /**
     * Builds the items from the data source (replacing any built before).
     */
    public void initDatas() {
        removeAllViews();
        imageViews.clear();
        textViews.clear();
        dotViews.clear();
        for (int i = 0; i < titles.length; i++) {
            addView(createItem(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectStyle(selectedIndex);
    }

    private View createItem(final int position) {
        Context context = getContext();
        FrameLayout item = new FrameLayout(context);
        item.setContentDescription(titles[position]);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectStyle(position);
                if (mOnItemOnclickListener != null) {
                    mOnItemOnclickListener.onItemClick(position);
                }
            }
        });

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(icons[position]);
        column.addView(imageView, new LinearLayout.LayoutParams(dp(imageWidthDp), dp(imageHeightDp)));
        TextView textView = new TextView(context);
        textView.setText(titles[position]);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTextColor(normalColor);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(2);
        column.addView(textView, textParams);
        item.addView(column, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Badge: at the top right corner of the icon.
        TextView dotView = new TextView(context);
        dotView.setTextColor(Color.WHITE);
        dotView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        dotView.setGravity(Gravity.CENTER);
        dotView.setMinWidth(dp(14));
        dotView.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setColor(Color.parseColor("#F0250F"));
        dotBg.setCornerRadius(dp(7));
        dotView.setBackground(dotBg);
        dotView.setVisibility(GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = dp(imageWidthDp) / 2;
        dotParams.topMargin = dp(2);
        item.addView(dotView, dotParams);

        imageViews.add(imageView);
        textViews.add(textView);
        dotViews.add(dotView);
        return item;
    }

    /**
     * Shows item index as selected (selected icon and colour) and every other item as normal.
     */
    public void setSelectStyle(int index) {
        selectedIndex = index;
        for (int i = 0; i < imageViews.size(); i++) {
            boolean selected = i == index;
            imageViews.get(i).setImageResource(selected ? selectedIcons[i] : icons[i]);
            textViews.get(i).setTextColor(selected ? selectedColor : normalColor);
        }
    }

    /**
     * Badge of item index: the count, "99+" above 99; a count of 0 or less hides it.
     */
    public void setDotsCount(int index, int count) {
        if (index < 0 || index >= dotViews.size()) {
            return;
        }
        TextView dotView = dotViews.get(index);
        if (count <= 0) {
            dotView.setVisibility(GONE);
        } else {
            dotView.setText(count > 99 ? "99+" : String.valueOf(count));
            dotView.setVisibility(VISIBLE);
        }
    }

    public void setOnItemOnclickListener(OnItemOnclickListener listener) {
        mOnItemOnclickListener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnItemOnclickListener {
        void onItemClick(int position);
    }
}
