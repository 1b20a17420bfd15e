/*
 * Hosts an AddressSelector as a picker that spans the full width of the window and is only as tall
 * as its content, and returns the chosen region to the caller. When the selector reports a
 * finished choice, the listener stores the province, county and street values in the activity's
 * fields. It then finishes with RESULT_OK and an intent carrying province, city, county and street
 * ids and names. The three close controls instead finish with result code 66 and whatever the
 * fields hold at that moment.
 */
package fkg.client.side.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.lp.libcomm.base.BaseActivity;

import fkg.client.side.activity.R;
import fkg.client.side.utils.MyAddressProvider;

public class SelecAddressActivity extends BaseActivity {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Only the selection listener fills these. Until it runs, the names are null and the ids are
     * 0.
     */
    private String provincename, cityname, addrname;
    private int provinceid = 0;
    private int cityid = 0;
    private int addrid = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        // Runs after setContentView, so the window spans the full screen width but stays as tall
        // as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AddressSelector selector = new AddressSelector(this);
        // MyAddressProvider supplies the region list the selector shows at each level.
        selector.setAddressProvider(new MyAddressProvider(this));
        selector.setOnAddressSelectedListener(new AddressSelectorListenter());
        frameLayout.addView(selector.getView());
    }

    /**
     * All three controls behave the same way: the cases fall through to setData, and the break
     * under default ends the switch.
     */
    @OnClick({R.id.addr_img, R.id.select_Re, R.id.addr_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addr_img:
            case R.id.addr_back:
            case R.id.select_Re:
                setData();
            default:
                break;
        }

    }

    private void setData() {
        Intent intent = new Intent();
        intent.putExtra("provinceid", provinceid);
        intent.putExtra("cityid", cityid);
        intent.putExtra("addrid", addrid);
        // Appending an empty string turns a null name into the text "null", for example when the
        // picker is closed before any choice is made.
        intent.putExtra("provincename", provincename + "");
        intent.putExtra("cityname", cityname + "");
        intent.putExtra("addrname", addrname + "");
        // Result code 66 marks this close path as different from the RESULT_OK sent after a
        // finished selection.
        setResult(66, intent);
        finish();
    }

    /**
     * 选择收货地址的监听事件
     */
    private class AddressSelectorListenter implements OnAddressSelectedListener {
        @Override
        public void onAddressSelected(Province province, City city, County county, Street street) {
            //将省id和省名字保存起来
            provinceid = province.id;
            provincename = province.name;
            // For these three province ids the city and street fields are cleared instead of read
            // from county and street.
            if (provinceid == 710000 || provinceid == 810000 || provinceid == 820000) {
                cityid = 0;
                addrid = 0;
                cityname = "";
                addrname = "";
            } else {
                //将区县的id和名字及街道id和名字保存起来
                cityid = county.id;
                cityname = county.name;
                // street may be null; in that case id 0 and an empty name are stored.
                addrid = street != null ? street.id : 0;
                addrname = street == null ? "" : street.name;
            }
            // Every returned id and name comes from the selector objects except streetId and
            // streetName. Those two use the values chosen above, so they are 0 and empty for the
            // three listed provinces.
            Intent intent = new Intent();
            intent.putExtra("provinceId", province.id);
            intent.putExtra("cityId", city.id);
            intent.putExtra("countyId", county.id);
            intent.putExtra("streetId", addrid);

            intent.putExtra("provinceName", province.name);
            intent.putExtra("cityName", city.name);
            intent.putExtra("countyName", county.name);
            intent.putExtra("streetName", addrname);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

}
