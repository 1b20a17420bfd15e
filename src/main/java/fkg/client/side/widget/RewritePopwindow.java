/*
 * A full-width share sheet with three share entries and a cancel entry that dims the host activity
 * while it exists. Building it inflates the layout, wires the entries and sets the window alpha to
 * 0.5; a dismiss listener sets the alpha back to 1. Each share entry dismisses the sheet and then
 * passes the tapped view to the matching ShareClickCallBack method, if one was set through
 * setClickCallBack.
 */
package fkg.client.side.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import fkg.client.side.activity.R;
import fkg.client.side.interfac.ShareClickCallBack;

public class RewritePopwindow extends PopupWindow {
    public RewritePopwindow(final Activity context) {
        super(context);
        initView(context);
    }

    /**
     * Read at click time, so setting it after construction works. While it is null, the share
     * entries only dismiss the sheet.
     */
    ShareClickCallBack clickCallBack;

    private void initView(final Activity context) {
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popupwindow_share, null);
        View wechatIv = view.findViewById(R.id.pop_wechat_iv);
        View friendIv = view.findViewById(R.id.pop_friend_iv);
        TextView cancle = view.findViewById(R.id.share_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Sets the same alpha that the dismiss listener restores, so repeating it changes
                // nothing.
                backgroundAlpha(context, 1f);
            }
        });
        wechatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickCallBack != null) {
                    clickCallBack.onWechatClickCallBack(v);
                }
            }
        });
        friendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickCallBack != null) {
                    clickCallBack.onWechatFriendCallBack(v);
                }
            }
        });
        View qqIv = view.findViewById(R.id.pop_qq_iv);
        qqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickCallBack != null) {
                    clickCallBack.onQqClickCallBack(v);
                }
            }
        });
        this.setContentView(view);
        // MATCH_PARENT makes the sheet span the screen width; WRAP_CONTENT makes its height fit
        // the entries.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // A non-null, fully transparent background lets taps outside the focusable sheet close it
        // without drawing anything.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dimming happens at construction, not when the sheet is shown.
        backgroundAlpha(context, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole host window and adds the dim-behind flag. Restoring sets
     * alpha back to 1 but leaves the flag set.
     */
    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public RewritePopwindow setClickCallBack(ShareClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
        return this;
    }

}
