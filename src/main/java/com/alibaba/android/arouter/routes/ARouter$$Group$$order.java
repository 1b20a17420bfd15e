/*
 * Registers the order group's eleven activity routes: refunds, order confirmation, logistics entry
 * and lookup, order details, lists, search and return selection. Each put stores, under the
 * mixed-case path, a RouteMeta with the activity class, the lowercased path, the order group and a
 * map from each extra name to its numeric type code. Five routes take only orderBean with code 10.
 * ConfirmOrderActivity adds redPacketId to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import fkg.client.side.ui.order.ApplyRefundGoodsActivity;
import fkg.client.side.ui.order.ApplyRefundOrderActivity;
import fkg.client.side.ui.order.ApplyRefundPriceActivity;
import fkg.client.side.ui.order.ConfirmOrderActivity;
import fkg.client.side.ui.order.InputLogisticsMessageActivity;
import fkg.client.side.ui.order.LookLogisticsActivity;
import fkg.client.side.ui.order.OrderCustomerDetaillActivity;
import fkg.client.side.ui.order.OrderDetaillActivity;
import fkg.client.side.ui.order.OrderListActivity;
import fkg.client.side.ui.order.SearchOrderListActivity;
import fkg.client.side.ui.order.SelectReturnGoodsListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three refund screens declare the same single extra, orderBean, so a caller passes the
    // same extra to whichever refund screen it opens.
    atlas.put("/order/ApplyRefundGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyRefundGoodsActivity.class, "/order/applyrefundgoodsactivity", "order", new HashMap<String, Integer>() {{put("orderBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/ApplyRefundOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyRefundOrderActivity.class, "/order/applyrefundorderactivity", "order", new HashMap<String, Integer>() {{put("orderBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/ApplyRefundPriceActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyRefundPriceActivity.class, "/order/applyrefundpriceactivity", "order", new HashMap<String, Integer>() {{put("orderBean", 10); }}, -1, Integer.MIN_VALUE));
    // Besides orderBean, this route lists redPacketId with code 3, the code also used for
    // tagPosition and the order status fields.
    atlas.put("/order/ConfirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/order/confirmorderactivity", "order", new HashMap<String, Integer>() {{put("orderBean", 10); put("redPacketId", 3); }}, -1, Integer.MIN_VALUE));
    // returnCode here and logisticsNumber on the next route both use code 8.
    atlas.put("/order/InputLogisticsMessageActivity", RouteMeta.build(RouteType.ACTIVITY, InputLogisticsMessageActivity.class, "/order/inputlogisticsmessageactivity", "order", new HashMap<String, Integer>() {{put("returnCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/LookLogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, LookLogisticsActivity.class, "/order/looklogisticsactivity", "order", new HashMap<String, Integer>() {{put("logisticsNumber", 8); }}, -1, Integer.MIN_VALUE));
    // Detaill in these class names and paths is spelled as it stands. Lookups must use
    // /order/OrderCustomerDetaillActivity exactly.
    atlas.put("/order/OrderCustomerDetaillActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCustomerDetaillActivity.class, "/order/ordercustomerdetaillactivity", "order", new HashMap<String, Integer>() {{put("orderBean", 10); }}, -1, Integer.MIN_VALUE));
    // Five extras are declared: orderMoney with code 7, shared with totalPrice in the pay group,
    // orderId with code 8, and three status fields with code 3.
    atlas.put("/order/OrderDetaillActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetaillActivity.class, "/order/orderdetaillactivity", "order", new HashMap<String, Integer>() {{put("orderMoney", 7); put("orderId", 8); put("eventState", 3); put("orderStatus", 3); put("evaluationStatus", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/order/orderlistactivity", "order", new HashMap<String, Integer>() {{put("tagPosition", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/SearchOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchOrderListActivity.class, "/order/searchorderlistactivity", "order", new HashMap<String, Integer>() {{put("searchContent", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/SelectReturnGoodsListActivity", RouteMeta.build(RouteType.ACTIVITY, SelectReturnGoodsListActivity.class, "/order/selectreturngoodslistactivity", "order", new HashMap<String, Integer>() {{put("orderBean", 10); }}, -1, Integer.MIN_VALUE));
  }
}
