/*
 * Copies the "jumpState" int extra from the target activity's launching intent into its jumpState
 * field, and keeps the field's current value when the intent lacks that extra.
 */
package fkg.client.side.ui.redpackager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RedCoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedCoreActivity substitute = (RedCoreActivity)target;
    substitute.jumpState = substitute.getIntent().getIntExtra("jumpState", substitute.jumpState);
  }
}
