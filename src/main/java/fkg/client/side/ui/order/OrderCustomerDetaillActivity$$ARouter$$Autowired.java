/*
 * Fills the activity's orderBean field from the launching intent: inject looks up ARouter's
 * SerializationService, casts the target to the detail activity and reads the parcelable extra
 * keyed "orderBean" into that field.
 */
package fkg.client.side.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.moldel.CustomerServiceBean;

public class OrderCustomerDetaillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCustomerDetaillActivity substitute = (OrderCustomerDetaillActivity)target;
    substitute.orderBean = (CustomerServiceBean.DataBean) substitute.getIntent().getParcelableExtra("orderBean");
  }
}
