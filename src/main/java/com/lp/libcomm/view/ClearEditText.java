/*
 * An EditText that shows a clear icon as its right compound drawable only while it has focus and
 * holds text, and empties itself when that icon is tapped. It listens to its own focus and text
 * changes, updates the icon in those callbacks, then forwards the events to the optional
 * FocusChange and onTextChanged listeners.
 */
package com.lp.libcomm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lp.libcomm.R;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText
        implements View.OnFocusChangeListener, TextWatcher {
    FocusChange focusChange;

    /**
     * The view is its own OnFocusChangeListener, so an outside setOnFocusChangeListener call would
     * replace it and stop icon updates; this setter adds a listener without that.
     */
    public void setOnFocusChange(FocusChange focusChange) {
        this.focusChange = focusChange;
    }

    /**
     * 编辑内容改变时的回调
     */
    private onTextChanged onTextChanged;

    /**
     * 需要显示的清除图标
     */
    private Drawable mClearDrawable;

    /**
     * 是否获得焦点
     */
    private boolean hasFoucs;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init must run after super so getCompoundDrawables already holds any drawable set from
        // XML attributes.
        init();
    }

    private void init() {
        //获取Edittext正常编辑时显示的图片
        mClearDrawable = getCompoundDrawables()[2];

        //如果没有给edittext设置图片当没有图片时我们使用默认的图片
        if (mClearDrawable == null) {
            // The bounds set below add 20 px to the icon's intrinsic size, so a 40 by 40 icon is
            // laid out as 60 by 60; setCompoundDrawables draws with these bounds.
            mClearDrawable = getResources().getDrawable(R.mipmap.clean_1);
        }
        //setBounds（int left, int top, int right, int bottom） 设置图片显示的位置
        mClearDrawable.setBounds(0, 0, (mClearDrawable.getIntrinsicWidth() + 20), (mClearDrawable.getIntrinsicHeight() + 20));
        //默认设置隐藏图片
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable edit) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // While the field is unfocused, text changes such as setText leave the icon hidden.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
        if (onTextChanged != null) {
            onTextChanged.onTextChanged(s, start, count, after);
        }
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟它
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间，且竖直方向落在图标范围内，我们就算点击了图标
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right drawable is null whenever the icon is hidden, so taps clear the text only
            // while it shows.
            if (getCompoundDrawables()[2] != null) {

                // Horizontal hit test: with a width of 500, total right padding of 80 and right
                // padding of 10, x from 421 to 489 is accepted.
                boolean touchable = (int) event.getX() > (getWidth() - getTotalPaddingRight())
                        && ((int) event.getX() < ((getWidth() - getPaddingRight())));

                //这里的坐标是以Edittext左上角为坐标原点进行计算的
                int y = (int) event.getY();//光标的Y坐标
                Drawable[] drawables = getCompoundDrawables();
                int edit_icon_height = drawables[2].getBounds().height();  //图标的高度
                // Assumes the icon is vertically centred: a height of 100 with a 60 px icon gives
                // a top of 20, so y must lie strictly between 20 and 80.
                int drawable_height = (getHeight() - edit_icon_height) / 2;

                boolean touchable1 = y > drawable_height && y < (drawable_height + edit_icon_height);
                if (touchable && touchable1) {
                    // Emptying the text fires onTextChanged, which hides the icon if the field has
                    // focus.
                    this.setText("");
                }
            }
        }

        // The event still goes to super, so normal cursor and focus handling runs after a clear
        // too.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusChange != null) {
            focusChange.onFocusChange(v, hasFocus);
        }
    }


    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        // Only the right drawable changes; the left, top and bottom ones are kept.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setOnTextChanged(onTextChanged onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    public interface onTextChanged {
        void onTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface FocusChange {
        void onFocusChange(View v, boolean hasFocus);
    }
}
