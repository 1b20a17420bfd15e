/*
 * Builds file paths inside a yimai1 folder on external storage; getUrl appends a relative name to
 * that root, which already ends in a separator.
 */
package com.lp.libcomm.http;

import android.os.Environment;

import java.io.File;

/*
 * 文件存储路径管理
 */
public class BaseFileUrl {
    public static final String URL = Environment.getExternalStorageDirectory() + File.separator + "yimai1" + File.separator;

    public static String getUrl(String path) {
        return URL + path;
    }

    public static final String shareGoodsDiscount = "share_goods_discount.jpg";
}
