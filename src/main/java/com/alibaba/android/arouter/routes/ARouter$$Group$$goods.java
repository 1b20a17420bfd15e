/*
 * Fills the path table with the goods group's eight activity routes: product and shop details,
 * search lists, the two more-listings pages, evaluation and shop qualifications. Each put stores,
 * under the mixed-case path, a RouteMeta holding the activity class, the lowercased path, the
 * group name and a map from extra name to numeric type code. The last two arguments are the same
 * in every entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import fkg.client.side.ui.goods.GoodsDetailActivity;
import fkg.client.side.ui.goods.LookMoreActivity;
import fkg.client.side.ui.goods.LookShopMoreActivity;
import fkg.client.side.ui.goods.SearchGoodsListActivity;
import fkg.client.side.ui.goods.SearchShopListActivity;
import fkg.client.side.ui.goods.SendEvaluationActivity;
import fkg.client.side.ui.goods.ShopDetailActivity;
import fkg.client.side.ui.goods.ShopQualificationsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$goods implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both ids carry code 8, the code also given to title and shopName, not code 3 as used by
    // jumpPosition and orderType.
    atlas.put("/goods/GoodsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/goods/goodsdetailactivity", "goods", new HashMap<String, Integer>() {{put("goodsId", 8); put("commonId", 8); }}, -1, Integer.MIN_VALUE));
    // LookMoreActivity and LookShopMoreActivity declare identical extras, mbTplLayoutId and title,
    // both with code 8.
    atlas.put("/goods/LookMoreActivity", RouteMeta.build(RouteType.ACTIVITY, LookMoreActivity.class, "/goods/lookmoreactivity", "goods", new HashMap<String, Integer>() {{put("mbTplLayoutId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/goods/LookShopMoreActivity", RouteMeta.build(RouteType.ACTIVITY, LookShopMoreActivity.class, "/goods/lookshopmoreactivity", "goods", new HashMap<String, Integer>() {{put("mbTplLayoutId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The eight search-filter extras are matched by exact name, so shopSelfSuppor must be sent
    // under that spelling.
    atlas.put("/goods/SearchGoodsListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchGoodsListActivity.class, "/goods/searchgoodslistactivity", "goods", new HashMap<String, Integer>() {{put("catId", 8); put("commonName", 8); put("orderType", 3); put("priceOrder", 3); put("shopSelfSuppor", 8); put("minPrice", 8); put("maxPrice", 8); put("saleNum", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/goods/SearchShopListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchShopListActivity.class, "/goods/searchshoplistactivity", "goods", new HashMap<String, Integer>() {{put("shopName", 8); }}, -1, Integer.MIN_VALUE));
    // mGoodsEva carries code 10, as goodsInfo and orderBean do in other groups.
    atlas.put("/goods/SendEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, SendEvaluationActivity.class, "/goods/sendevaluationactivity", "goods", new HashMap<String, Integer>() {{put("mGoodsEva", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/goods/ShopDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShopDetailActivity.class, "/goods/shopdetailactivity", "goods", new HashMap<String, Integer>() {{put("jumpPosition", 3); put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/goods/ShopQualificationsActivity", RouteMeta.build(RouteType.ACTIVITY, ShopQualificationsActivity.class, "/goods/shopqualificationsactivity", "goods", new HashMap<String, Integer>() {{put("shopId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
