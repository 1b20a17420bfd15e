/*
 * Binds NewCartActivity's view fields: the constructor looks up each field's view by id in the
 * inflated layout and assigns it to the fragment, and unbind sets those fields back to null so the
 * fragment holds no views once its view is destroyed.
 */
package fkg.client.side.ui.main.shoppingcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class NewCartActivity_ViewBinding implements Unbinder {

    private NewCartActivity target;
    @UiThread
    public NewCartActivity_ViewBinding(NewCartActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted field name is used in that error message.
        target.rlvShopCart = Utils.findRequiredViewAsType(source, R.id.rlv_shopcart_list, "field 'rlvShopCart'", RecyclerView.class);
        target.emptContentView = Utils.findRequiredView(source,R.id.fragment_new_cart_empt_content_view,"field 'emptContentView'");
        target.shopCartSelectAll = Utils.findRequiredViewAsType(source, R.id.shopcart_select_all_cb, "field 'shopCartSelectAll'", CheckBox.class);
        target.tvShopCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_totalprice, "field 'tvShopCartTotalPrice'", TextView.class);
        target.cartTitle = Utils.findRequiredViewAsType(source, R.id.rlv_shop_cart_title, "field 'cartTitle'", TextView.class);
        target.cartSetting = Utils.findRequiredViewAsType(source, R.id.rlv_shop_cart_setting, "field 'cartSetting'", TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.bottom_price_ll = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_totalprice_ll, "field 'bottom_price_ll'", LinearLayout.class);
        target.goPay = Utils.findRequiredViewAsType(source, R.id.go_pay, "field 'goPay'", SuperTextView.class);
        target.goodsDeleteBtn = Utils.findRequiredViewAsType(source, R.id.goodsDeleteBtn, "field 'goodsDeleteBtn'", SuperTextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rlv_shopcart_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.cartRoot = Utils.findRequiredView(source,R.id.rlv_shop_cart_root,"field 'cartRoot'");
    }

    @CallSuper
    @Override
    public void unbind() {
        NewCartActivity target = this.target;
        // Unbinding is allowed only once, because the first call clears target and a second call
        // then throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a nested or repeated unbind call
        // fails at the check above instead of running twice.
        this.target = null;
        target.rlvShopCart = null;
        target.emptContentView = null;
        target.shopCartSelectAll = null;
        target.tvShopCartTotalPrice = null;
        target.cartTitle = null;
        target.cartSetting = null;
        target.llPay = null;
        target.bottom_price_ll = null;
        target.goPay = null;
        target.goodsDeleteBtn = null;
        target.mRefresh = null;
        target.cartRoot = null;
    }
}
