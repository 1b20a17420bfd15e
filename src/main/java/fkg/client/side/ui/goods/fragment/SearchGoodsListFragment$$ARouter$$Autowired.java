/*
 * Copies the fragment's navigation arguments into its fields: one inject call reads four string
 * keys and four int keys from the fragment's arguments Bundle and assigns each one to the field
 * with the same name.
 */
package fkg.client.side.ui.goods.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchGoodsListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchGoodsListFragment substitute = (SearchGoodsListFragment)target;
    // A string key that is absent comes back as null, so catId and the other string fields become
    // null rather than keeping an earlier value.
    substitute.catId = substitute.getArguments().getString("catId");
    substitute.commonName = substitute.getArguments().getString("commonName");
    substitute.minPrice = substitute.getArguments().getString("minPrice");
    substitute.maxPrice = substitute.getArguments().getString("maxPrice");
    // A missing key keeps the field's current default (-1 or 1) instead of
    // replacing it with 0.
    substitute.shopSelfSuppor = substitute.getArguments().getInt("shopSelfSuppor", substitute.shopSelfSuppor);
    // With no orderType, priceOrder or saleNum key, each of these fields keeps its initializer
    // value of 1.
    substitute.orderType = substitute.getArguments().getInt("orderType", substitute.orderType);
    substitute.priceOrder = substitute.getArguments().getInt("priceOrder", substitute.priceOrder);
    substitute.saleNum = substitute.getArguments().getInt("saleNum", substitute.saleNum);
  }
}
