/*
 * Form for creating, editing or deleting a delivery address, opened through an ARouter path. When
 * upState is 1, the injected fields carry an existing address; initData fills the form, changes
 * the titles and adds a right-hand delete action. Otherwise the form starts empty. The region row
 * opens SelecAddressActivity for a result, and onActivityResult turns that result into province,
 * city and area ids plus display text. Saving runs isCheck, then posts the form as JSON to
 * addaddress or updateaddress. Delete asks for confirmation, then posts to deleteaddress. Each
 * request toasts the server's description and closes the screen when a BaseBean comes back.
 */
package fkg.client.side.ui.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.view.DialogMessage;

import fkg.client.side.activity.R;

import java.util.HashMap;

@Route(path = "/address/AddNewAddressActivity")
public class AddNewAddressActivity extends BaseHeadActivity {

    @BindView(R.id.add_new_address_name)
    EditText addNewAddressName;
    @BindView(R.id.add_new_address_phone_input)
    EditText addNewAddressPhoneInput;
    @BindView(R.id.add_new_address_region_input)
    TextView addNewAddressRegionInput;
    @BindView(R.id.add_new_address_detail_input)
    EditText addNewAddressDetailInput;
    @BindView(R.id.address_add_btn)
    SuperTextView addressAddBtn;
    @BindView(R.id.add_new_address_is_detault_btn)
    SwitchButton isDetaultBtn;

    /**
     * 选择区域的请求码
     */
    private static final int ADDRESS_SELECT_CODE = 500;

    /**
     * Region ids stay 0 unless injected or set by a region selection; they are sent as strings.
     */
    @Autowired
    int userAddressProvinceId;
    @Autowired
    int userAddressCityId;
    @Autowired
    int userAddressAreaId;

    @Autowired
    String addressName;
    @Autowired
    String addressPhone;
    @Autowired
    String addressCity;
    @Autowired
    String addressDetail;
    /**
     * Kept in step with the switch by the listener in initData, and sent as 1 or 0.
     */
    @Autowired
    boolean isDetaultAddress;
    /**
     * Sent only by the update and delete requests.
     */
    @Autowired
    int userAddressId;
    @Autowired
    int upState;       //1 为更新地址，其他为新建地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Fields are checked in screen order; the first empty one gets a toast and stops the save.
     * Only emptiness is tested, so whitespace-only text passes.
     */
    private boolean isCheck(){

        if (addNewAddressName.getText().toString().isEmpty()) {
            toast("请输入收货人！");
            return false;
        }
        if (addNewAddressPhoneInput.getText().toString().isEmpty()) {
            toast("请输入手机号码！");
            return false;
        }
        // The region text is set only by the edit prefill or by onActivityResult, so this checks
        // that a region was chosen.
        if (addNewAddressRegionInput.getText().toString().isEmpty()) {
            toast("请选择区域号码！");
            return false;
        }

        if (addNewAddressDetailInput.getText().toString().isEmpty()) {
            toast("请输入详细地址！");
            return false;
        }
        return true;
    }


    private void initData() {

        if (upState==1) {
            setTitle("修改收货地址");
            addNewAddressName.setText(addressName);
            addNewAddressPhoneInput.setText(addressPhone);
            addNewAddressRegionInput.setText(addressCity);
            addNewAddressDetailInput.setText(addressDetail);
            // The listener is attached after this call, so the prefill does not go through it; the
            // field already holds the same value.
            isDetaultBtn.setChecked(isDetaultAddress);
            addressAddBtn.setText("更新收货地址");
            // Adds the header text that acts as the delete action handled in onRightClick.
            setTitleRight("删除 ",null);
        }else {
            setTitle("新建收货地址");
        }
        isDetaultBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDetaultAddress = isChecked;
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        new DialogMessage(this)
                .setContext("是否删除改地址！")
                .setClickListener(new DialogMessage.DialogClickListener() {
                    @Override
                    public void yesClick(DialogMessage dialog) {
                        // The address is deleted only after the user confirms.
                        deleteAddressNet();
                    }
                }).show();
    }

    private String getUserPhone() {

        return addNewAddressPhoneInput.getText().toString();
    }

    private String getAddressDetail(){
        return addNewAddressDetailInput.getText().toString();
    }

    @OnClick({R.id.add_new_address_region_input_ll, R.id.address_add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_new_address_region_input_ll:    //收货地址
                // The selection comes back through onActivityResult with ADDRESS_SELECT_CODE.
                startActivityForResult(new Intent(this, SelecAddressActivity.class), ADDRESS_SELECT_CODE);
                break;
            case R.id.address_add_btn:  //保存收货地址


                // A failed check skips the request and leaves the form open.
                if (!isCheck()) {
                    break;
                }
                // The same upState flag chosen in initData decides between update and create.
                if (upState==1) {
                    updataAddressNet();
                } else {
                    saveAddressNet();
                }

                break;

        }
    }

    /**
     * 添加收货地址 网络
     */
    private void saveAddressNet() {
        HashMap<String, Object> map = new HashMap<>();
        // The session token travels inside the JSON body, not as a header.
        map.put("token", new HttpConnect().haveToken(this));
        map.put("userAddressContact", addNewAddressName.getText().toString());
        // Ids are sent as strings but the default flag as a number; for example, province 11 and
        // default on give "userAddressProvinceId":"11" and "userAddressDefault":1.
        map.put("userAddressProvinceId", userAddressProvinceId + "");
        map.put("userAddressCityId", userAddressCityId + "");
        map.put("userAddressAreaId", userAddressAreaId + "");
        map.put("userAddressArea", addNewAddressRegionInput.getText().toString());
        map.put("userAddressAddress", getAddressDetail());
        map.put("userAddressPhone", getUserPhone());
        map.put("userAddressDefault", isDetaultAddress == true ? 1 : 0);

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object baseBeanClass) {
                if (baseBeanClass instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) baseBeanClass;
                    toast(baseBean.getDesc());
                    // The screen closes only when the response is a BaseBean; any other result
                    // leaves the form open with no toast.
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/addaddress"), this, JSON.toJSONString(map),
                BaseBean.class, true, 0);

    }

    /**
     * 修改用户收货地址 网络
     */
    private void updataAddressNet(){
        // Same body as the create request, plus userAddressId, which is sent as a number.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("userAddressContact", addNewAddressName.getText().toString());
        map.put("userAddressProvinceId", userAddressProvinceId + "");
        map.put("userAddressCityId", userAddressCityId + "");
        map.put("userAddressAreaId", userAddressAreaId + "");
        map.put("userAddressArea", addNewAddressRegionInput.getText().toString());
        map.put("userAddressAddress", getAddressDetail());
        map.put("userAddressPhone", getUserPhone());
        map.put("userAddressDefault", isDetaultAddress == true ? 1 : 0);
        map.put("userAddressId", userAddressId);

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object baseBeanClass) {
                if (baseBeanClass instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) baseBeanClass;
                    toast(baseBean.getDesc());
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/updateaddress"), this, JSON.toJSONString(map),
                BaseBean.class, true, 0);
    }

    /**
     * 删除地址
     */
    private void deleteAddressNet(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        // The body holds only the token and the id of the address to remove.
        map.put("userAddressId", userAddressId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object baseBeanClass) {
                if (baseBeanClass instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) baseBeanClass;
                    toast(baseBean.getDesc());
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/deleteaddress"), this, JSON.toJSONString(map),
                BaseBean.class, true, 0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selection or another request code leaves the previous region and ids
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == ADDRESS_SELECT_CODE) {
            if (data != null) {
                String provinceName = data.getStringExtra("provinceName");
                String cityName = data.getStringExtra("cityName");
                String areaName = data.getStringExtra("countyName");
                String neighborhoodName = data.getStringExtra("streetName");

                // When the city name repeats the province name, it is blanked to avoid doubling;
                // for example, province "P" and city "P" with area "A" and street "S" display as
                // "PAS".
                cityName = cityName.equals(provinceName) ? "" : cityName;

                // Ids missing from the result become 0.
                userAddressProvinceId = data.getIntExtra("provinceId",0);
                userAddressCityId = data.getIntExtra("cityId",0);
                userAddressAreaId = data.getIntExtra("countyId",0);

                // The parts are joined with no separators.
                addNewAddressRegionInput.setText(provinceName + cityName + areaName + neighborhoodName);
            }
        }
    }
}
