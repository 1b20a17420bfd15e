/*
 * Copies the "shopName" string extra from the launching Intent into
 * SearchShopListActivity.shopName when inject is called with that activity, and also looks up
 * ARouter's SerializationService.
 */
package fkg.client.side.ui.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchShopListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchShopListActivity substitute = (SearchShopListActivity)target;
    substitute.shopName = substitute.getIntent().getStringExtra("shopName");
  }
}
