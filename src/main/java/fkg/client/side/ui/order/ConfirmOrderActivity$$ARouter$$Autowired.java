/*
 * Fills ConfirmOrderActivity's routed fields from its launching Intent: orderBean from the
 * parcelable extra "orderBean", and redPacketId from the int extra "redPacketId".
 */
package fkg.client.side.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.moldel.CreateOrderBean;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.orderBean = (CreateOrderBean) substitute.getIntent().getParcelableExtra("orderBean");
    // The field's current value is the default, so redPacketId keeps its value when the extra is
    // absent.
    substitute.redPacketId = substitute.getIntent().getIntExtra("redPacketId", substitute.redPacketId);
  }
}
