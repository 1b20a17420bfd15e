/*
 * Fills the root table that maps each group name to the class whose loadInto registers that
 * group's routes. This lets the router load a group's paths only when a path in it is first
 * requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("address", ARouter$$Group$$address.class);
    routes.put("coupon", ARouter$$Group$$coupon.class);
    // The key keeps the mixed case of the route paths, footRegion, not the lowercase group name
    // stored inside each RouteMeta.
    routes.put("footRegion", ARouter$$Group$$footRegion.class);
    routes.put("goods", ARouter$$Group$$goods.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("tools", ARouter$$Group$$tools.class);
    routes.put("ui", ARouter$$Group$$ui.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
  }
}
