/*
 * Copies intent extras into the route fields of an OrderDetaillActivity passed to inject, so those
 * fields are ready before the screen reads them.
 */
package fkg.client.side.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetaillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetaillActivity substitute = (OrderDetaillActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    // For primitive extras the field's current value is the default, so a missing orderMoney keeps
    // its prior value, which is 0.0 on a fresh activity.
    substitute.orderMoney = substitute.getIntent().getDoubleExtra("orderMoney", substitute.orderMoney);
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.evaluationStatus = substitute.getIntent().getIntExtra("evaluationStatus", substitute.evaluationStatus);
    substitute.eventState = substitute.getIntent().getIntExtra("eventState", substitute.eventState);
  }
}
