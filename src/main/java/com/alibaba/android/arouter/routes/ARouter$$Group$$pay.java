/*
 * Registers the payment, payment-success and set-password activities under the pay group, each
 * with its declared extras or none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import fkg.client.side.ui.pay.PayActivity;
import fkg.client.side.ui.pay.PaySuccessActivity;
import fkg.client.side.ui.pay.SetPaymentPasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // totalPrice uses code 7 here and on PaySuccessActivity, so both screens expect it as the same
    // type. orderList uses code 10.
    atlas.put("/pay/PayActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/pay/payactivity", "pay", new HashMap<String, Integer>() {{put("totalPrice", 7); put("orderList", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/PaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/pay/paysuccessactivity", "pay", new HashMap<String, Integer>() {{put("totalPrice", 7); put("payTypeName", 8); }}, -1, Integer.MIN_VALUE));
    // The password screen passes null, declaring no extras.
    atlas.put("/pay/SetPaymentPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, SetPaymentPasswordActivity.class, "/pay/setpaymentpasswordactivity", "pay", null, -1, Integer.MIN_VALUE));
  }
}
