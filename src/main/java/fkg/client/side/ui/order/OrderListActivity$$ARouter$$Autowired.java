/*
 * Fills OrderListActivity fields from its launching intent when the router injects the activity.
 */
package fkg.client.side.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves tagPosition
    // unchanged.
    substitute.tagPosition = substitute.getIntent().getIntExtra("tagPosition", substitute.tagPosition);
  }
}
