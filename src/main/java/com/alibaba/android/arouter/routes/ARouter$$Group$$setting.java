/*
 * Registers the two screens of the "setting" route group in the map passed to loadInto, each under
 * its path and with the type of its one extra, so callers can open them by path and have that
 * extra injected.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import fkg.client.side.ui.setting.ChangeUserNameActivity;
import fkg.client.side.ui.setting.ThreeBindPhoneActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "setting" group.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The "nickName" extra carries 8, the same code that the comment on the next entry gives for a
    // String. A second put with the same path key would replace this entry.
    atlas.put("/setting/ChangeUserNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeUserNameActivity.class, "/setting/changeusernameactivity", "setting", new HashMap<String, Integer>() {{put("nickName", 8); }}, -1, Integer.MIN_VALUE));
    // "threeResult" is the third-party login result as a JSON String (8).
    atlas.put("/setting/ThreeBindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ThreeBindPhoneActivity.class, "/setting/threebindphoneactivity", "setting", new HashMap<String, Integer>() {{put("threeResult", 8); }}, -1, Integer.MIN_VALUE));
  }
}
