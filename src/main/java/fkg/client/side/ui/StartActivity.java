/*
 * Splash screen that asks for storage, camera, location, phone-state and wake-lock permissions at
 * launch, then runs a countdown before opening MainActivity. onCreate binds the views and starts
 * the request. AndPermission reports the outcome to the methods annotated @PermissionYes and
 * @PermissionNo for request code 101. On the granted path, jumpMain runs after one second. On the
 * denied path, it runs at once, from the settings dialog's negative button, or from
 * onActivityResult on return from settings. jumpMain shows the countdown view and opens
 * MainActivity when progress reaches zero, and tapping the view opens it at once.
 */
package fkg.client.side.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.view.CountDownProgressView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.utils.StatusBarUtils;

import java.util.List;

public class StartActivity extends BaseActivity {
    /**
     * 获取全部权限
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    /**
     * 设置权限
     */
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Bound in onCreate through StartActivity_ViewBinding, which also routes taps on it to
     * onViewClicked.
     */
    @BindView(R.id.start_countdownProgressView)
    CountDownProgressView mProgressView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent here, which is why jumpMain pushes the countdown view
        // down by the status bar height.
        StatusBarUtils.getInstance().transparencyBar(this);
        setContentView(R.layout.activity_start);
        // Binding must come before getPerMission, because the permission callbacks lead to
        // jumpMain, which reads mProgressView.
        ButterKnife.bind(this);
        getPerMission();
    }

    /**
     * 倒计时结束后跳到主页面
     */
    public void jumpMain() {

        // The countdown sits 10dp below the status bar; for example, a 72px status bar at density
        // 3.0 gives a top margin of 72 + 30 = 102px.
        int  statusBarHeight = StatusBarUtils.getInstance().getStatusBarHeight(StartActivity.this);

        // The cast assumes the view's parent in activity_start is a RelativeLayout; any other
        // parent type would throw ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        lp.topMargin = statusBarHeight+DensityUtil.dp2px(10);
        mProgressView.setLayoutParams(lp);

        mProgressView.setVisibility(View.VISIBLE);
        mProgressView.setProgressListener(new CountDownProgressView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Progress is taken to count down to zero, and only the value 0 triggers
                // navigation.
                if (progress == 0) {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    // Finishing removes the splash from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            }
        });
        mProgressView.start();
    }

    @OnClick(R.id.start_countdownProgressView)
    public void onViewClicked() {
        // A tap skips whatever remains of the countdown.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 获取权限
     */
    private void getPerMission() {

        // callback(this) makes AndPermission deliver results to this activity's methods annotated
        // with request code 101.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WAKE_LOCK
                )
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // The library's stock rationale dialog lets the user continue or cancel
                        // the pending request through the given Rationale.
                        AndPermission.rationaleDialog(StartActivity.this, rationale).show();
                    }
                })
                .start();
    }


    /**
     * 权限申请回调
     */
    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {

        // True when some denied permission can no longer be requested through the system prompt,
        // so only the app settings page can grant it.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // Returning from the settings page arrives in onActivityResult with
            // REQUEST_CODE_SETTING.
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setMessage("您拒绝了应用的必要权限将无法继续操作，请先去权限中心开启对应权限")
                    .setPositiveButton("好的")
                    .setNegativeButton("不用了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jumpMain();
                        }
                    })
                    .show();

            MLog.d("deniedPermissions " + deniedPermissions);
        } else {
            jumpMain();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so the app continues to the countdown whether or not the
        // user changed anything in settings.
        if (requestCode == REQUEST_CODE_SETTING) {
            jumpMain();
        }
    }

    /**
     * 权限申请回调
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantPermissions) {

        // The Handler is created on the UI thread and runs jumpMain there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpMain();
            }
        },1000);
    }

}
