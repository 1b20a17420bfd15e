/*
 * Fills PayActivity's autowired fields from the Intent that started it. The parcelable "orderList"
 * extra becomes the PayBean and the "totalPrice" extra becomes a double.
 */
package fkg.client.side.ui.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.moldel.PayBean;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    fkg.client.side.ui.pay.PayActivity substitute = (fkg.client.side.ui.pay.PayActivity)target;
    substitute.orderList = (PayBean) substitute.getIntent().getParcelableExtra("orderList");
    
    // The field's current value is passed as the default, so if the extra is missing totalPrice
    // keeps whatever it already held.
    substitute.totalPrice = substitute.getIntent().getDoubleExtra("totalPrice", substitute.totalPrice);
    
  }
}
