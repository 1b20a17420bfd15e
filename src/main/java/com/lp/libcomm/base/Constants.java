/*
 * Groups shared constants in nested holder classes: integer codes for a goods activity type, a
 * message code for a received verification code, and the folder and file name used for a
 * downloaded update APK.
 */
package com.lp.libcomm.base;

import android.os.Environment;

import java.io.File;

public class Constants {
    /**
     * Codes run 0 to 3, with 0 meaning the goods takes part in no activity.
     */
    public static class GoodsActivityState{
        /**
         * 商品没有参加活动
         */
        public static final int GOODS_ACTIVITY_NOT =  0;

        /**
         * 商品砍价
         */
        public static final int GOODS_ACTIVITY_BARGAIN =  1;
        /**
         * 限时抢购
         */
        public static final int GOODS_ACTIVITY_SECKILL = 2;
        /**
         * 拼团
         */
        public static final int GOODS_ACTIVITY_DISCOUNT =  3;
    }

    public static class Message{
        /**
         * 接收验证码
         */
        public static final int MSG_RECEIVE_CODE = 100;

    }


    /**
     * ROOT_PATH is fixed once, when the class is first initialized, from the external storage
     * directory at that moment, so APP_PATH becomes that directory plus fkg/down/.
     */
    public static class DownloadPath {

        /**
         * app项目标识
         */
        private static final String APP_NAME = "fkg";

        /**
         * 升级版本apk文件的名称
         */
        public static final String APP_TAG = "updata_apk";

        /**
         * sdcard跟目录
         */
        private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_NAME + File.separator;

        /**
         * 根目录下面的文件下载目录下载目录
         */
        private static final String DOWN_NAME = "down" + File.separator;

        /**
         * 下载文件的存储位置
         */
        static final String APP_PATH = ROOT_PATH + DOWN_NAME;

        /**
         * apk文件的后缀
         */
        private static final String APP_NAME_END = ".apk";

        /**
         * 下载文件的地址
         */
        public static String getAppPath() {

            return APP_PATH;
        }

        /**
         * 下载的apk的名称
         */
        public static String getAppName(String suffix) {

            // Example: suffix "2" gives "fkg_2_.apk", with an underscore before the extension
            // because APP_NAME_END already starts with a dot.
            return APP_NAME + "_" + suffix + "_" + APP_NAME_END;
        }

    }
}
