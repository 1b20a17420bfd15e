/*
 * A dimmed menu of four entries: home, messages, customer service and the user's own page. The
 * constructor inflates the layout and dims the host activity window to half alpha. It also
 * registers the popup as click listener for every entry and as dismiss listener, which restores
 * full alpha. Each click first dismisses the popup. It then either posts an event carrying a tab
 * index and returns to the main screen, or, after checking for a login token, opens a
 * customer-service chat. An optional goods id set before the click is stored for that chat.
 */
package fkg.client.side.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.view.DialogMessage;

import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;

import io.rong.imkit.utils.RongCloudUtils;

import org.greenrobot.eventbus.EventBus;

public class MorePopup extends PopupWindow implements PopupWindow.OnDismissListener,View.OnClickListener {
    private String mGoodsId;
    private Activity mContext;

    public MorePopup(Activity context){
        super(context);
        if (isShowing()){
            dismiss();
        }
        this.mContext=context;
        View view = ((LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_more, null);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null, fully transparent background lets taps outside the focusable popup dismiss
        // it without drawing anything.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dimming is applied when the popup is built, not when it is shown; only onDismiss brings
        // the window back to full alpha.
        backgroundAlpha(context, 0.5f);
        setOnDismissListener(this);
        view.findViewById(R.id.pop_more_home_ll).setOnClickListener(this);
        view.findViewById(R.id.pop_more_msg_ll).setOnClickListener(this);
        view.findViewById(R.id.pop_more_service_ll).setOnClickListener(this);
        view.findViewById(R.id.pop_more_user_core_ll).setOnClickListener(this);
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

    @Override
    public void onDismiss() {
        backgroundAlpha(mContext, 1f);
    }

    /**
     * Returns this for chaining. A null or empty id is stored as an empty string when customer
     * service is opened.
     */
    public MorePopup setmGoodsId(String goodsId) {
        this.mGoodsId = goodsId;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first runs onDismiss, so the window alpha is restored before any navigation
        // starts.
        dismiss();
        switch (view.getId()){
            case R.id.pop_more_home_ll:    //首页
                // The event is posted before MainActivity is started, with positions 0, 2 and 4
                // for home, messages and the user page. FLAG_ACTIVITY_CLEAR_TOP removes any
                // activities stacked above an existing MainActivity.
                EventBus.getDefault().post(new EventBusBean(1000).setPositon(0));
                mContext.startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                mContext.finish();
                break;
            case R.id.pop_more_msg_ll:   //消息
                EventBus.getDefault().post(new EventBusBean(1000).setPositon(2));
                mContext.startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // When the host is MainActivity itself, finishing it would close the screen being
                // returned to, so only other hosts are finished here.
                if(!(mContext instanceof MainActivity)){
                    mContext.finish();
                }
                break;
            case R.id.pop_more_service_ll:   //客服
                String token = HttpHelp.obtain().haveToken(mContext);
                // An empty token means no login. A prompt is shown whose confirm button routes to
                // the login screen, and the method returns without opening the chat.
                if (token.isEmpty()) {
                    new DialogMessage(mContext).setContext("你还没有登录？").setYesText("登录").setClickListener(new DialogMessage.DialogClickListener() {
                        @Override
                        public void yesClick(DialogMessage dialog) {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }).show();
                    return;
                }
                // Both preferences are written before the chat starts: the goods id (empty when
                // none) and conversation type 1.
                SPUtils.put(mContext,"rongCloudConversationgoodsId", TextUtils.isEmpty(mGoodsId)?"":mGoodsId);
                SPUtils.put(mContext, "conversationType", 1);
                //大客服
                RongCloudUtils.getInstance().startCustomerServiceChat(mContext,"KEFU154777384938482" , "在线客服");
                break;
            case R.id.pop_more_user_core_ll:    //我的
                EventBus.getDefault().post(new EventBusBean(1000).setPositon(4));
                mContext.startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                mContext.finish();
                break;
        }
    }
}
