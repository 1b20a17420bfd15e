/*
 * Copies the title and mbTplLayoutId string extras of the launching intent into a LookMoreActivity
 * passed to inject.
 */
package fkg.client.side.ui.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookMoreActivity substitute = (LookMoreActivity)target;
    // A key missing from the intent sets the field to null, not to a default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.mbTplLayoutId = substitute.getIntent().getStringExtra("mbTplLayoutId");
  }
}
