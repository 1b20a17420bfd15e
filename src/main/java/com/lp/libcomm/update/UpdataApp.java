/*
 * Compares a version code reported by the server with the installed one and, when the server's
 * code is higher, offers an update dialog. Confirming downloads the package and shows progress
 * both in a loading dialog and in notification id 2. A finished file is installed only if its
 * signatures match those of the installed app; otherwise the notification reports failure and the
 * file is deleted. The activity passed to from() is used for the dialogs, the notifications and
 * the package lookups. The local version fields are read once, in the constructor.
 */
package com.lp.libcomm.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.lp.libcomm.R;
import com.lp.libcomm.base.Constants;
import com.lp.libcomm.down.AppUtils;
import com.lp.libcomm.down.DownBean;
import com.lp.libcomm.down.DownCallBack;
import com.lp.libcomm.down.DownloadUtils;
import com.lp.libcomm.view.LoadingDialog;

import java.io.File;
import java.util.Arrays;

public class UpdataApp {

    private Activity mContext;
    private String localVersionName;
    /**
     * Stays 0 if the package lookup fails, and then any positive online code counts as newer.
     */
    private int localVersionCode;

    public static UpdataApp from(Activity activity) {
        return new UpdataApp(activity);
    }


    private UpdataApp(Activity context) {
        mContext = context;
        getAPPLocalVersion(mContext);
    }

    private void getAPPLocalVersion(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info =
                    manager.getPackageInfo(ctx.getPackageName(), 0);
            localVersionName = info.versionName;
            localVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查软件更新
     */
    public void checkUpdate(int onlineVesion, String onlineVersionName,String downPath,String updata,boolean not) {
        // Only a strictly higher online code shows the dialog, so an equal code does nothing. The
        // not flag marks a forced update: the dialog can't be cancelled and the decline button is
        // hidden.
        if (onlineVesion > localVersionCode) {
            new UpDataDialog(mContext)
                    .setUpDataInfor(updata)
                    .setCancelableDialog(!not)
                    .setNotVisibility(!not ? View.VISIBLE:View.GONE)
                    .setCallBack(new DialogCallBack() {
                        @Override
                        public void yesClick(Dialog dialog) {
                            dialog.dismiss();
                            DownBean bean = new DownBean();
                            // The file name comes from the online version code as a string, so
                            // version 57 gives getAppName("57").
                            bean.setFileName(Constants.DownloadPath.getAppName(onlineVesion + ""));
                            bean.setDownPath(Constants.DownloadPath.getAppPath());
                            bean.setDownUrl(downPath);
                            downApp(bean);
                        }

                        @Override
                        public void notClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    private void downApp(DownBean bean) {

        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.getProgress().setShowProgress(true).animateWave();
        // Not cancelable, so the user can't close it while the download runs; onSuccess and
        // onError dismiss it.
        loadingDialog.setCancelable(false);

        NotificationManager mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = getBuilder();
        builder.setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setOnlyAlertOnce(true)
                .setContentTitle("版本更新")
                .setContentText("下载中...")
                .setAutoCancel(true);
        builder.setProgress(100, 0, false);
        // Every later notify call reuses id 2, so each change replaces this one notification
        // instead of adding another.
        mNotifyManager.notify(2, builder.build());

        DownloadUtils.getInstance().downFile(bean, new DownCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog appears only once the download has actually started.
                loadingDialog.show();
                builder.setProgress(100, 0, false);
                mNotifyManager.notify(2, builder.build());
            }

            @Override
            public void onSuccess(File file, DownBean bean) {
                loadingDialog.dismiss();
                // A signature mismatch is reported as a download failure, and setAutoCancel(false)
                // keeps a tap from clearing that notice.
                if (!hasInstalledAppSignature(file)) {
                    builder.setContentTitle("下载失败")
                            .setProgress(0, 0, false)
                            .setContentText("")
                            .setAutoCancel(false);
                    mNotifyManager.notify(2, builder.build());
                    file.delete();
                    return;
                }
                //显示下载完成
                builder.setProgress(0, 0, false)
                        .setContentText("已经下载完成")
                        .setContentIntent(PendingIntent.getActivity(mContext, 0,
                                AppUtils.getInstance().getInstallApkIntent(mContext, file),
                                PendingIntent.FLAG_UPDATE_CURRENT));
                // The content intent also points at the install intent, so the install can be
                // started again from the notification.
                mNotifyManager.notify(2, builder.build());
                AppUtils.getInstance().installApk(mContext, file);
            }

            @Override
            public void onProgress(DownBean bean) {
                // getFraction is scaled to a whole percent, and the cast truncates, so 0.437 gives
                // 43 rather than rounding.
                int progress = (int) (bean.getFraction() * 100);
                builder.setProgress(100, progress, false);
                builder.setContentText("下载进度:" + (int) (bean.getFraction() * 100) + "%");
                mNotifyManager.notify(2, builder.build());
                loadingDialog.getProgress().setProgress(progress);

            }

            @Override
            public void onError(DownBean bean) {
                loadingDialog.dismiss();
                //显示下载未完成
                builder.setContentTitle("下载失败")
                        .setProgress(0, 0, false)
                        .setContentText("")
                        .setAutoCancel(false);
                mNotifyManager.notify(2, builder.build());
            }
        });
    }

    private boolean hasInstalledAppSignature(File file) {
        PackageManager manager = mContext.getPackageManager();
        // Signatures are read from both the downloaded archive and the installed package. A file
        // that can't be parsed, or that carries no signatures, fails at once.
        PackageInfo archive = manager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = manager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element in order, so the
            // lengths, the entries and their order must all match.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private NotificationCompat.Builder getBuilder() {
        // Every notification here is built on the "subscribe" channel id.
        return new NotificationCompat.Builder(mContext, "subscribe");
    }
}
