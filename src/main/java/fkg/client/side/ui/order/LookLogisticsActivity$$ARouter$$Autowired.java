/*
 * Copies the "logisticsNumber" intent extra into LookLogisticsActivity.logisticsNumber when inject
 * is called with that activity, leaving it null if the extra is absent. Any other target type
 * fails the cast with ClassCastException.
 */
package fkg.client.side.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookLogisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookLogisticsActivity substitute = (LookLogisticsActivity)target;
    substitute.logisticsNumber = substitute.getIntent().getStringExtra("logisticsNumber");
  }
}
