package com.lp.libcomm.base;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lp.libcomm.R;

/**
 * Activity with a head bar: back button, title and an optional right-hand action (text and/or
 * icon). The layout passed to setContentView(int) is placed below the bar.
 */
public class BaseHeadActivity extends BaseActivity {

    private TextView mTitleTv;
    private TextView mRightTv;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.libcomm_head_activity);
        ViewGroup content = findViewById(R.id.libcomm_head_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        mTitleTv = findViewById(R.id.libcomm_head_title);
        mRightTv = findViewById(R.id.libcomm_head_right);
        findViewById(R.id.libcomm_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
    }

    /**
     * setTitle(...) lands here; the head bar shows the title.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    /**
     * Right-hand action: text, icon (shown right of the text), or both. With empty text and no
     * icon the action is hidden and cannot be tapped.
     */
    public void setTitleRight(String text, Drawable icon) {
        mRightTv.setText(text == null ? "" : text);
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        mRightTv.setVisibility(TextUtils.isEmpty(text) && icon == null ? View.GONE : View.VISIBLE);
    }

    public void setTitleRightColor(int color) {
        mRightTv.setTextColor(color);
    }

    /**
     * Tap on the right-hand action; nothing by default.
     */
    protected void onRightClick() {
    }

    /**
     * Tap on the back button; closes the screen by default.
     */
    public void back() {
        finish();
    }
}
