/*
 * Registers the class ArouterIInterceptor, not an instance, in the router's interceptor table
 * under integer key 7, so the router creates the interceptor itself.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import fkg.client.side.arouter.ArouterIInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(7, ArouterIInterceptor.class);
  }
}
