package com.lp.libcomm.base;

import android.app.Application;

import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.OkHttpProceeeor;
import com.lp.libcomm.utils.DataFilePersistenceUtils;
import com.lzy.okgo.OkGo;

/**
 * Application 基类: sets up the http layer and the file store before the app's own start-up.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
        HttpHelp.init(new OkHttpProceeeor(this));
        DataFilePersistenceUtils.init(this);
    }
}
