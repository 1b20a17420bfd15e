/*
 * Submits a shopping card number and password for a recharge. A button click calls getNet, which
 * posts the token, a fixed type value of 3 and the two field texts as JSON. When loadHttp receives
 * a BaseBean, it shows the server's desc and closes the hosting activity.
 */
package fkg.client.side.ui.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.activity.R;

import java.util.HashMap;

/**
 * 购物卡充值
 */
public class CartRechargeFragment extends BaseFragment {

    Unbinder unbinder;
    /**
     * Set when the view is created; lazyLoad clears it on its first visible run.
     */
    private boolean isPrepared = false;
    @BindView(R.id.account_recharge_input_cart_number)
    EditText inputCartNumber;
    @BindView(R.id.account_recharge_input_cart_password)
    EditText inputCartPassword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_cart_recharge, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        isPrepared = true;
        lazyLoad();
        return inflate;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Clearing the flag makes later lazyLoad calls return early, so the body runs at most once
        // per created view.
        isPrepared = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields; getNet reads them, so it must not run after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.account_recharge_cart_btn)
    public void onViewClicked() {
        getNet();
    }

    /**
     * 提交购物卡充值
     */
    public void getNet() {
        // Both texts are sent as typed with no check; empty fields are posted as empty strings.
        HashMap<Object, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("type", 3);
        map.put("cardCode", inputCartNumber.getText().toString());
        map.put("cardPasswd", inputCartPassword.getText().toString());

        HttpListener httpListener = new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // Only a successful reply reaches here (HttpConnect shows a refusal's desc itself and
                // the form stays open); it shows the server's desc and closes the activity.
                if (obj instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) obj;
                    toast(baseBean.getDesc());
                    // getActivity returns null if the fragment was detached while the request was
                    // running, so finish is called only when an activity exists.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        };
        // The reply is parsed as BaseBean; loadHttp ignores any other object type.
        new HttpConnect(httpListener).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Recharge/RechargeCard"), getContext(), JSON.toJSONString(map), BaseBean.class, false, 0);
    }

}
