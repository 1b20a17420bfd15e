/*
 * Fills a PaySuccessActivity's totalPrice and payTypeName from the extras of the intent that
 * launched it.
 */
package fkg.client.side.ui.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    // totalPrice is read as a double with its current field value as the default, so a missing
    // extra leaves it unchanged.
    substitute.totalPrice = substitute.getIntent().getDoubleExtra("totalPrice", substitute.totalPrice);
    substitute.payTypeName = substitute.getIntent().getStringExtra("payTypeName");
  }
}
