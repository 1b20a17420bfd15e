/*
 * Copies launch extras from the activity's Intent into its fields when inject is called with a
 * SearchGoodsListActivity. Five string extras are read directly, and three int extras fall back to
 * the field's current value.
 */
package fkg.client.side.ui.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchGoodsListActivity substitute = (SearchGoodsListActivity)target;
    // getStringExtra returns null for an absent key and overwrites any initializer, so minPrice's
    // "" becomes null when the caller omits it.
    substitute.catId = substitute.getIntent().getStringExtra("catId");
    substitute.commonName = substitute.getIntent().getStringExtra("commonName");
    substitute.minPrice = substitute.getIntent().getStringExtra("minPrice");
    substitute.maxPrice = substitute.getIntent().getStringExtra("maxPrice");
    substitute.shopSelfSuppor = substitute.getIntent().getStringExtra("shopSelfSuppor");
    // Passing the field as the default keeps its initializer, so orderType stays 3 when the Intent
    // has no orderType extra.
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.priceOrder = substitute.getIntent().getIntExtra("priceOrder", substitute.priceOrder);
    substitute.saleNum = substitute.getIntent().getIntExtra("saleNum", substitute.saleNum);
  }
}
