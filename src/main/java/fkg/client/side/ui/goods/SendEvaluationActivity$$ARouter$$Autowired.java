/*
 * Fills SendEvaluationActivity.mGoodsEva from the "mGoodsEva" Parcelable extra of the launching
 * Intent when inject is called with that activity; initView, GoodsAdapter and getNet all read this
 * field.
 */
package fkg.client.side.ui.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.moldel.GoodsEvaluationBean;

public class SendEvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendEvaluationActivity substitute = (SendEvaluationActivity)target;
    substitute.mGoodsEva = substitute.getIntent().getParcelableExtra("mGoodsEva");
  }
}
