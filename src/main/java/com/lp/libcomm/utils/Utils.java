/*
 * Maps a jumpActivityBean's actionType to an ARouter path and navigates there. Types 1 to 4 pass
 * the bean's ids or URL as string extras, types 10 and 11 pass none, and any other type does
 * nothing.
 */
package com.lp.libcomm.utils;

import com.alibaba.android.arouter.launcher.ARouter;

public class Utils {

    public static void jumpActivity(jumpActivityBean jumpActBean) {
        // A null bean throws NullPointerException here.
        switch (jumpActBean.getActionType()) {
            case 1:
                // The getters never return null, so an unset id is sent as an empty string;
                // appending "" leaves the value unchanged.
                ARouter.getInstance().build("/goods/GoodsDetailActivity")
                        .withString("goodsId", jumpActBean.getGoodsId() + "")
                        .withString("commonId", jumpActBean.getCommonId()+"").navigation();
                break;
            case 2:
                ARouter.getInstance().build("/goods/ShopDetailActivity")
                        .withString("shopId", jumpActBean.getShopId()+"").navigation();
                break;
            case 3:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("webUrl", jumpActBean.getUrl()).navigation();
                break;
            case 4:
                ARouter.getInstance().build("/goods/SearchGoodsListActivity")
                        .withString("catId", jumpActBean.getCatId()+"").navigation();
                break;
            case 10:
                ARouter.getInstance().build("/tools/RedCoreActivity").navigation();
                break;
            case 11:
                ARouter.getInstance().build("/footRegion/BeautifulFoodTypeActivity").navigation();
                break;
        }
    }

}
