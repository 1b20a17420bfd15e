/*
 * Copies ten intent extras into AddNewAddressActivity fields when ARouter calls inject with the
 * activity, reading each extra under the field's own name.
 */
package fkg.client.side.ui.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddNewAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject gets any other object, and getIntent must
    // already return the launching intent.
    AddNewAddressActivity substitute = (AddNewAddressActivity)target;
    // Int and boolean reads pass the field's current value as the default, so a missing extra
    // keeps what the activity set; e.g. a field initialised to 0 stays 0.
    substitute.userAddressProvinceId = substitute.getIntent().getIntExtra("userAddressProvinceId", substitute.userAddressProvinceId);
    substitute.userAddressCityId = substitute.getIntent().getIntExtra("userAddressCityId", substitute.userAddressCityId);
    substitute.userAddressAreaId = substitute.getIntent().getIntExtra("userAddressAreaId", substitute.userAddressAreaId);
    // String reads have no default, so a missing extra sets the field to null, overwriting any
    // value the activity set.
    substitute.addressName = substitute.getIntent().getStringExtra("addressName");
    substitute.addressPhone = substitute.getIntent().getStringExtra("addressPhone");
    substitute.addressCity = substitute.getIntent().getStringExtra("addressCity");
    substitute.addressDetail = substitute.getIntent().getStringExtra("addressDetail");
    substitute.isDetaultAddress = substitute.getIntent().getBooleanExtra("isDetaultAddress", substitute.isDetaultAddress);
    substitute.userAddressId = substitute.getIntent().getIntExtra("userAddressId", substitute.userAddressId);
    substitute.upState = substitute.getIntent().getIntExtra("upState", substitute.upState);
  }
}
