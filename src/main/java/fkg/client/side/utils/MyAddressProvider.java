/*
 * Feeds a four-level address picker from the server: provinces, cities, counties and streets all
 * come from the same query endpoint and differ only in the districtParentId sent. Each method
 * issues an asynchronous GET through HttpConnect with the held activity, converts every returned
 * district into the picker's model with its id, name and the parent id passed in, and hands the
 * list to the receiver. Each lower level's call therefore takes the id picked at the level above.
 */
package fkg.client.side.utils;

import android.app.Activity;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.moldel.AddressThreeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAddressProvider implements AddressProvider {
    final private Activity activity;
    /**
     * The activity is kept for the lifetime of the provider and passed to every request.
     */
    public MyAddressProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void provideProvinces(final AddressReceiver<Province> receiver) {
        HashMap<String, Object> map = new HashMap<>();
        // The top level is requested with districtParentId 0 rather than with an id from a
        // previous selection.
        map.put("districtParentId",0);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Only an AddressThreeBean response is converted; any other object passed to
                // loadHttp leaves the receiver without a call.
                if (o instanceof AddressThreeBean){
                    AddressThreeBean threeBean= (AddressThreeBean) o;
                    List<Province> list=new ArrayList<>();
                    Province province;
                    // The list keeps the order in which the server returned the districts.
                    for (AddressThreeBean.DataBean datum : threeBean.getData()) {
                        province = new Province();
                        province.id=datum.getDistrictId();
                        province.name=datum.getDistrictName();
                        list.add(province);
                    }
                    // send is called once per converted response with the whole list, which is
                    // empty when the server returns no districts.
                    receiver.send(list);
                }
            }
        }).jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/other/distinct/query"), activity, map, AddressThreeBean.class, true, 0);
    }
    @Override
    public void provideCitiesWith(final int provinceId, final AddressReceiver<City> receiver) {
        HashMap<String, Object> map = new HashMap<>();
        // A city query sends the chosen province id as parent, and the same id is stamped into
        // every City's province_id.
        map.put("districtParentId",provinceId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof AddressThreeBean){
                    AddressThreeBean threeBean= (AddressThreeBean) o;
                    List<City> list=new ArrayList<>();
                    City city;
                    for (AddressThreeBean.DataBean datum : threeBean.getData()) {
                        city = new City();
                        city.province_id=provinceId;
                        city.id=datum.getDistrictId();
                        city.name=datum.getDistrictName();
                        list.add(city);
                    }
                    receiver.send(list);
                }
            }
        }).jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/other/distinct/query"), activity, map, AddressThreeBean.class, true, 0);
    }
    @Override
    public void provideCountiesWith(final int cityId, final AddressReceiver<County> receiver) {
        HashMap<String, Object> map = new HashMap<>();
        // Same flow one level down: the city id is the parent in the query and is copied into each
        // County's city_id.
        map.put("districtParentId",cityId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof AddressThreeBean){
                    AddressThreeBean threeBean= (AddressThreeBean) o;
                    List<County> list=new ArrayList<>();
                    County county;
                    for (AddressThreeBean.DataBean datum : threeBean.getData()) {
                        county = new County();
                        county.city_id=cityId;
                        county.id=datum.getDistrictId();
                        county.name=datum.getDistrictName();
                        list.add(county);
                    }
                    receiver.send(list);
                }
            }
        }).jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/other/distinct/query"), activity, map, AddressThreeBean.class, true, 0);
    }
    @Override
    public void provideStreetsWith(final int countyId, final AddressReceiver<Street> receiver) {
        HashMap<String, Object> map = new HashMap<>();
        // Lowest level: the county id is the parent in the query and is copied into each Street's
        // county_id.
        map.put("districtParentId",countyId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof AddressThreeBean){
                    AddressThreeBean threeBean= (AddressThreeBean) o;
                    List<Street> list=new ArrayList<>();
                    Street street;
                    for (AddressThreeBean.DataBean datum : threeBean.getData()) {
                        street = new Street();
                        street.county_id=countyId;
                        street.id=datum.getDistrictId();
                        street.name=datum.getDistrictName();
                        list.add(street);
                    }
                    receiver.send(list);
                }
            }
        }).jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/other/distinct/query"), activity, map, AddressThreeBean.class, true, 0);
    }

}
