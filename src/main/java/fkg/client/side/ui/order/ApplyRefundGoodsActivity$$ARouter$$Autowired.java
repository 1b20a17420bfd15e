/*
 * Fills ApplyRefundGoodsActivity's orderBean from the Parcelable extra named orderBean on its
 * intent. inject must run before orderBean is read.
 */
package fkg.client.side.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.moldel.ReturnGoodsPriceBean;

public class ApplyRefundGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyRefundGoodsActivity substitute = (ApplyRefundGoodsActivity)target;
    substitute.orderBean = (ReturnGoodsPriceBean)substitute.getIntent().getParcelableExtra("orderBean");
  }
}
