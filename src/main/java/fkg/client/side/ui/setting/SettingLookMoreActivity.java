/*
 * Settings "more" screen: it shows the installed version and the cache size, and it keeps a push
 * preference in step with a switch. It also handles row clicks for the update check, feedback,
 * cache clearing and switch toggling. The update check posts to the server and compares the
 * returned version code with the installed one. It passes a newer build to UpdataApp and otherwise
 * says the app is current.
 */
package fkg.client.side.ui.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.down.AppUtils;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.update.UpdataApp;
import com.lp.libcomm.utils.DataCleanManager;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.view.DialogMessage;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.UpDataAppInforBean;

/**
 * 查看更多
 */
public class SettingLookMoreActivity extends BaseHeadActivity {
    @BindView(R.id.user_look_clean_cache_tv)
    TextView userLookCleanCacheTv;
    @BindView(R.id.setting_updata_app_tv)
    TextView appTv;
    @BindView(R.id.setting_send_message_sw)
    SwitchButton settingSendMessageSw;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_look_more);
        ButterKnife.bind(this);

        setTitle("更多");

        // Prefixes the version name with "v", so a version name of 2.1.0 shows as v2.1.0.
        appTv.setText("v" + AppUtils.getInstance().getVersionName(this));

        userLookCleanCacheTv.setText(DataCleanManager.getTotalCacheSize(this));


        // Reads the saved flag, false if never stored, and applies it before the listener is
        // attached, so restoring the state neither toasts nor writes the preference again.
        final boolean booleanValue = (Boolean) SPUtils.get(SettingLookMoreActivity.this, "isOpenPush", false);
        settingSendMessageSw.setChecked(booleanValue);
        settingSendMessageSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                toast(isChecked?"开启推送":"关闭推送");
                // Every later change, from the switch or from the row click, is saved under the
                // same "isOpenPush" key.
                SPUtils.put(SettingLookMoreActivity.this, "isOpenPush", isChecked);
            }
        });
    }

    @OnClick({R.id.setting_updata_app_ll, R.id.setting_opinion_tv, R.id.setting_about_tv, R.id.setting_desc_tv, R.id.user_look_clean_cache_ll, R.id.setting_send_message_sw_ll, R.id.setting_send_message_sw})
    public void onViewClicked(View view) {
        // A click on the switch view itself matches no case; the listener set in onCreate handles
        // its change.
        switch (view.getId()) {
            case R.id.setting_updata_app_ll:
                updataAppInforNet();
                break;
            case R.id.setting_about_tv:
                break;
            case R.id.setting_desc_tv:
                break;
            case R.id.setting_opinion_tv:
                OpinionActivity.openActivity(this);
                break;
            case R.id.user_look_clean_cache_ll:
                // The cache is cleared only after the yes button, and the size is read again so
                // the label shows the total after clearing.
                new DialogMessage(this).setContext("你确定清空缓存?").setClickListener(new DialogMessage.DialogClickListener() {
                    @Override public void yesClick(DialogMessage mDialog) {
                        DataCleanManager.clearAllCache(SettingLookMoreActivity.this);
                        userLookCleanCacheTv.setText(DataCleanManager.getTotalCacheSize(SettingLookMoreActivity.this));
                    }
                }).show();
                break;
            case R.id.setting_send_message_sw_ll:
                // Flipping the switch in code fires its change listener, so tapping the row toasts
                // and saves just like tapping the switch.
                settingSendMessageSw.setChecked(!settingSendMessageSw.isChecked());

                break;
        }
    }

    private void updataAppInforNet() {
        // Posts with a null body; only the response's data block is used.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/manage/shop/queryVersionInformationParam"), null, new HttpCallback<UpDataAppInforBean>() {
            @Override
            public void onSuccess(final UpDataAppInforBean upDataAppInforBean) {
                final UpDataAppInforBean.DataBean dataBean = upDataAppInforBean.getData();
                // Updates only when the server code is strictly greater: 12 against installed 11
                // goes to UpdataApp, 11 against 11 shows the toast. An isForce of 1 becomes true;
                // any other value becomes false.
                if (dataBean.getVersionCode() > AppUtils.getInstance().getVersionCode(SettingLookMoreActivity.this)) {
                    UpdataApp.from(SettingLookMoreActivity.this).checkUpdate(
                            dataBean.getVersionCode(),
                            dataBean.getVersionName(),
                            dataBean.getApkPath(),
                            dataBean.getUpdateInfo(),
                            dataBean.getIsForce() == 1
                    );
                } else {
                    toast("你已经是最新版本了！");
                }
            }
        });
    }
}
