/*
 * Adds one route, mapping /coupon/QueryAvailableCouponActivity to its activity class with a single
 * typed extra, goodsInfo.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import fkg.client.side.ui.coupon.QueryAvailableCouponActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$coupon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, while the stored path and group name are lowercase.
    atlas.put("/coupon/QueryAvailableCouponActivity", RouteMeta.build(RouteType.ACTIVITY, QueryAvailableCouponActivity.class, "/coupon/queryavailablecouponactivity", "coupon", new HashMap<String, Integer>() {{put("goodsInfo", 10); }}, -1, Integer.MIN_VALUE));
  }
}
