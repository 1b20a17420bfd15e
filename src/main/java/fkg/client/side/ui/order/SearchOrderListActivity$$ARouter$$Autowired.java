/*
 * Sets a SearchOrderListActivity's searchContent from the matching string extra of its launching
 * intent; an absent extra leaves the field null.
 */
package fkg.client.side.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchOrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchOrderListActivity substitute = (SearchOrderListActivity)target;
    substitute.searchContent = substitute.getIntent().getStringExtra("searchContent");
  }
}
