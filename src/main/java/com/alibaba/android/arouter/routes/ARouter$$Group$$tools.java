/*
 * Registers RedCoreActivity under the tools group, with jumpState, code 3, as its one typed extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import fkg.client.side.ui.redpackager.RedCoreActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$tools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same extra, jumpState with code 3, also appears on AddressListActivity in the address
    // group.
    atlas.put("/tools/RedCoreActivity", RouteMeta.build(RouteType.ACTIVITY, RedCoreActivity.class, "/tools/redcoreactivity", "tools", new HashMap<String, Integer>() {{put("jumpState", 3); }}, -1, Integer.MIN_VALUE));
  }
}
