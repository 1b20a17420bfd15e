/*
 * Fills the @Autowired field of SelectReturnGoodsListActivity from its launching intent.
 */
package fkg.client.side.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.moldel.ReturnGoodsPriceBean;

public class SelectReturnGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectReturnGoodsListActivity substitute = (SelectReturnGoodsListActivity)target;
    // Reads the Parcelable stored under "orderBean". This key must match the name used with
    // withParcelable() by whoever opens the screen.
    substitute.orderBean = (ReturnGoodsPriceBean) substitute.getIntent().getParcelableExtra("orderBean");
  }
}
