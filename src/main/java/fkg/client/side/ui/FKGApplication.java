/*
 * Configures app-wide libraries when the process starts. A static block sets the default
 * pull-to-refresh header before any SmartRefreshLayout can build one. onCreate then relaxes the VM
 * policy on Android 7.0+, initializes the UM, image engine, router, image picker, X5, push and
 * chat managers, registers the login receiver, and starts network monitoring. The inner
 * GlideImageLoader lets the image picker show local files through Glide.
 */
package fkg.client.side.ui;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.coorchice.library.ImageEngine;
import com.lp.libcomm.base.BaseApplication;
import com.lp.libcomm.http.NetConnectUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import fkg.client.side.arouter.ARouterManager;
import fkg.client.side.manager.JPushManager;
import fkg.client.side.manager.UMManager;
import fkg.client.side.manager.X5Manager;
import fkg.client.side.receiver.LoginBroadcastReceiver;
import fkg.client.side.utils.GlideEngine;
import fkg.client.side.utils.SystemCommons;

import io.rong.imkit.R;
import io.rong.imkit.manager.RongCloudManager;

import java.io.File;

public class FKGApplication extends BaseApplication {
    //声明SmartRefreshLayout全局的Header构建器
    static {
        // Runs once at class load, so every refresh layout created afterwards gets this header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Header height is fixed at 180 px, and the title and time text use size 12. The
                // color comes from io.rong.imkit's R, which this file imports, not from the app's
                // own R.
                layout.setHeaderHeightPx(180);
                return new ClassicsHeader(context).setTextSizeTime(12).setTextSizeTitle(12).setPrimaryColor(ContextCompat.getColor(context, R.color.colorBackGround));
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 24) {
            //7.0之后

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        UMManager.init(this);
        //加载模块

        ImageEngine.install(new GlideEngine(this));
        ARouterManager.init(this);
        initImagePicker();
        X5Manager.init(this);
        JPushManager.getInstance().initJPush(getApplicationContext(), true);
        RongCloudManager.init(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SystemCommons.RECEIVER_LOGIN);
        // Because it is registered at runtime, the receiver gets SystemCommons.RECEIVER_LOGIN
        // broadcasts only while this process is alive.
        registerReceiver(new LoginBroadcastReceiver(), intentFilter);
        NetConnectUtil.requestNetwork(this);
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        // With cropping off, the crop frame and output sizes below take effect only if setCrop is
        // switched to true.
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, not on production
        // devices, so this destroy call normally does not run.
        ARouterManager.destroy();
    }


    public class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // Builds a file URI from the local path. The same default image shows while loading
            // and when loading fails, and both original and transformed data are cached on disk.
            Glide.with(activity)//配置上下文
                    .load(Uri.fromFile(new File(path)))
                    .error(R.mipmap.default_img)                //设置错误图片
                    .placeholder(R.mipmap.default_img)          //设置占位图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

        @Override
        public void clearMemoryCache() {        //这里是清除缓存的方法,根据需要自己实现
        }
    }
}
