/*
 * Shows the shopping-cart page: onCreateView inflates the layout, binds views with ButterKnife and
 * marks the fragment prepared. lazyLoad then runs initView only when the view exists and the
 * inherited isVisible flag is set. getNet works on its own: it posts the user token as a JSON
 * object to the cart query endpoint and hands the reply, parsed as CartGoodsBean, to a listener.
 */
package fkg.client.side.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.CartGoodsBean;

import java.util.HashMap;

/**
 * @Description 购物车
 */
public class CartFragment extends BaseFragment {

    Unbinder unbinder;
    /**
     * Set true once the view is inflated, and together with isVisible it gates lazyLoad, so a
     * lazyLoad call that comes before onCreateView does nothing.
     */
    private boolean isPrepared = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        initView();
    }

    /****************************请求网络*************************/
    public void getNet() {
        HashMap map = new HashMap();
        // The request body is a one-key JSON object such as {"token": ...}, whose value comes from
        // HttpConnect.haveToken for the current context.
        map.put("token", new HttpConnect().haveToken(getContext()));
        HttpListener httpImp = new HttpListener() {
            @Override
            public void loadHttp(Object data) {

                if (data instanceof CartGoodsBean) {

                }
            }
        };
        String url = BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/GetStore/queryShoppingCart");
        new HttpConnect(httpImp).jsonPost(url, getContext(), JSON.toJSONString(map), CartGoodsBean.class, false, 0);

    }

    /****************************自定义方法*************************/

    /*此处进行控件初始化*/
    private void initView() {

    }
}
