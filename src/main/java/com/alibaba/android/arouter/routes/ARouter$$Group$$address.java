/*
 * Registers the two address-group activity routes in the router's path table. Each entry holds the
 * target class, the lowercased path, the group name and a map from each extra name to a numeric
 * type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import fkg.client.side.ui.address.AddNewAddressActivity;
import fkg.client.side.ui.address.AddressListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Ten extras are declared here. A caller must use these exact names, spelled as they stand,
    // such as isDetaultAddress.
    atlas.put("/address/AddNewAddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddNewAddressActivity.class, "/address/addnewaddressactivity", "address", new HashMap<String, Integer>() {{put("isDetaultAddress", 0); put("addressPhone", 8); put("addressDetail", 8); put("userAddressId", 3); put("userAddressAreaId", 3); put("userAddressProvinceId", 3); put("userAddressCityId", 3); put("upState", 3); put("addressName", 8); put("addressCity", 8); }}, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass whose initializer adds its entries as the
    // map is built.
    atlas.put("/address/AddressListActivity", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/address/addresslistactivity", "address", new HashMap<String, Integer>() {{put("jumpState", 3); }}, -1, Integer.MIN_VALUE));
  }
}
