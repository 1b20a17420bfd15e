/*
 * Registers the food-region detail and type activities under the footRegion group, keyed by their
 * mixed-case paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import fkg.client.side.ui.footRegion.BeautifulFoodDetailActivity;
import fkg.client.side.ui.footRegion.BeautifulFoodTypeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$footRegion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored group name is footregion in lowercase, while the key and the root table use
    // footRegion.
    atlas.put("/footRegion/BeautifulFoodDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifulFoodDetailActivity.class, "/footregion/beautifulfooddetailactivity", "footregion", new HashMap<String, Integer>() {{put("exhibitionHallId", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Passing null instead of a map declares that this activity takes no typed extras.
    atlas.put("/footRegion/BeautifulFoodTypeActivity", RouteMeta.build(RouteType.ACTIVITY, BeautifulFoodTypeActivity.class, "/footregion/beautifulfoodtypeactivity", "footregion", null, -1, Integer.MIN_VALUE));
  }
}
