/*
 * ARouter injection that fills the activity's goodsInfo from the launching Intent's parcelable
 * extra "goodsInfo"; a caller must put the bean under exactly that key, or goodsInfo stays null.
 */
package fkg.client.side.ui.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.moldel.AvailableCouponGoodsListBean;

public class QueryAvailableCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QueryAvailableCouponActivity substitute = (QueryAvailableCouponActivity)target;
    substitute.goodsInfo = (AvailableCouponGoodsListBean) substitute.getIntent().getParcelableExtra("goodsInfo");
  }
}
