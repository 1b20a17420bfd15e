package fkg.client.side.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lp.libcomm.eventBean.EventBusBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fkg.client.side.manager.UMManager;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 微信支付结果: WeChat starts this screen (the app's package + ".wxapi") with its answer
 * to a payment; the cashier and the recharge screen get it as event 5061 (paid) or 5062 (not paid).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, UMManager.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is paid; -1 (error) and -2 (cancelled) are not.
            EventBus.getDefault().post(new EventBusBean(resp.errCode == 0 ? 5061 : 5062));
        }
        finish();
    }
}
