/*
 * Wires the user page fragment's views to its fields and click handler. The constructor looks up
 * each view under a source root and stores eleven of them in the fragment's fields. It attaches a
 * debouncing click listener to nineteen views, and every listener forwards the clicked view to the
 * fragment's onViewClicked, so that method must tell them apart by view id. The views with
 * listeners are also kept in this object's own fields so unbind can detach them later. The
 * constructor must run before the fragment touches its bound fields, and unbind may run once; a
 * second call throws.
 */
package fkg.client.side.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lp.libcomm.view.NotificationButton;
import com.lp.libcomm.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import fkg.client.side.activity.R;

/**
 * Holds the fragment while it is bound, plus the clickable views, and implements Unbinder so the
 * owner can release everything through one unbind call.
 */
public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
     * repeated call.
     */
    private UserFragment target;

    /**
     * Each of these fields keeps one view that received a click listener, only so unbind can
     * remove that listener; nothing else reads them.
     */
    private View view7f090112;
    private View view7f09022d;
    private View view7f090227;
    private View view7f09022e;
    private View view7f09022a;
    private View view7f090228;
    private View view7f09022f;
    private View view7f090230;
    private View view7f090229;
    private View view7f090231;
    private View view7f090101;
    private View view7f090105;
    private View view7f090103;
    private View view7f090108;
    private View view7f090107;
    private View view7f090109;
    private View view7f090110;
    private View view7f09010a;
    private View view7f090106;

    /**
     * Runs on the UI thread. Every lookup goes through findRequiredView or findRequiredViewAsType,
     * which throw if an id is missing under source or the view has another type. A layout lacking
     * any of these ids therefore fails here instead of leaving a null field. The description
     * strings only appear in those error messages.
     */
    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // Reused scratch variable that holds each looked-up view just long enough to cast it,
        // store it and attach its listener.
        View view;
        // The logo is both a field and a click target, so it is looked up once as a plain View and
        // then cast to RoundImageView, avoiding a second lookup.
        view = Utils.findRequiredView(source, R.id.my_pager_user_logo, "field 'myPagerUserLogo' and method 'onViewClicked'");
        target.myPagerUserLogo = Utils.castView(view, R.id.my_pager_user_logo, "field 'myPagerUserLogo'", RoundImageView.class);
        view7f090112 = view;
        // The listener captures target from the constructor parameter, which is why unbind must
        // detach it. DebouncingOnClickListener drops any click that arrives before the main thread
        // has re-enabled clicks after the previous one, across all such listeners, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only view: it is bound to a field but given no listener, so unbind only has to
        // null the fragment's field.
        target.myPagerUserAccount = Utils.findRequiredViewAsType(source, R.id.my_pager_user_account, "field 'myPagerUserAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_pager_user_money, "field 'myPagerUserMoney' and method 'onViewClicked'");
        target.myPagerUserMoney = Utils.castView(view, R.id.my_pager_user_money, "field 'myPagerUserMoney'", TextView.class);
        view7f09022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The five order buttons are field-only; clicks in the order area go to the separate *_ll
        // container views wired further down.
        target.myPagerOrderPayOther = Utils.findRequiredViewAsType(source, R.id.my_pager_order_pay_other, "field 'myPagerOrderPayOther'", NotificationButton.class);
        target.myPagerOrderOtherGoods = Utils.findRequiredViewAsType(source, R.id.my_pager_order_other_goods, "field 'myPagerOrderOtherGoods'", NotificationButton.class);
        target.myPagerOrderSendGoods = Utils.findRequiredViewAsType(source, R.id.my_pager_order_send_goods, "field 'myPagerOrderSendGoods'", NotificationButton.class);
        target.myPagerOrderOtherEvaluate = Utils.findRequiredViewAsType(source, R.id.my_pager_order_other_evaluate, "field 'myPagerOrderOtherEvaluate'", NotificationButton.class);
        target.myPagerOrderReturnGoods = Utils.findRequiredViewAsType(source, R.id.my_pager_order_return_goods, "field 'myPagerOrderReturnGoods'", NotificationButton.class);
        target.activityBanner = Utils.findRequiredViewAsType(source, R.id.my_pager_activity_banner, "field 'activityBanner'", Banner.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.my_pager_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        // rootLl is bound without a type check, so the fragment sees it only as a plain View.
        target.rootLl = Utils.findRequiredView(source, R.id.my_pager_root_ll, "field 'rootLl'");
        // From here on each view is click-only: it gets no fragment field, only an entry in this
        // class so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.my_pager_setting, "method 'onViewClicked'");
        view7f090227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_more_ll, "method 'onViewClicked'");
        view7f09022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_order_pay_other_ll, "method 'onViewClicked'");
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_order_look_all, "method 'onViewClicked'");
        view7f090228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_order_other_goods_ll, "method 'onViewClicked'");
        view7f09022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_order_send_goods_ll, "method 'onViewClicked'");
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_order_other_evaluate_ll, "method 'onViewClicked'");
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_order_return_goods_ll, "method 'onViewClicked'");
        view7f090231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_coupon_ll, "method 'onViewClicked'");
        view7f090101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_collrction_ll, "method 'onViewClicked'");
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_footprint_ll, "method 'onViewClicked'");
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_eva_ll, "method 'onViewClicked'");
        view7f090108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_address_ll, "method 'onViewClicked'");
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_service_ll, "method 'onViewClicked'");
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_security_ll, "method 'onViewClicked'");
        view7f090110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_recharge_ll, "method 'onViewClicked'");
        view7f09010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager_tools_my_code, "method 'onViewClicked'");
        view7f090106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the bound views be collected once the view hierarchy
        // is gone, and turns any later use of them into a NullPointerException.
        target.myPagerUserLogo = null;
        target.myPagerUserAccount = null;
        target.myPagerUserMoney = null;
        target.myPagerOrderPayOther = null;
        target.myPagerOrderOtherGoods = null;
        target.myPagerOrderSendGoods = null;
        target.myPagerOrderOtherEvaluate = null;
        target.myPagerOrderReturnGoods = null;
        target.activityBanner = null;
        target.mRefresh = null;
        target.rootLl = null;

        // Removing each listener breaks the reference from the view to the anonymous listener,
        // which still holds the fragment; each local field is then nulled. This relies on the
        // constructor having set every one of these fields, which it always does unless it throws.
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
        view7f090227.setOnClickListener(null);
        view7f090227 = null;
        view7f09022e.setOnClickListener(null);
        view7f09022e = null;
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
        view7f090228.setOnClickListener(null);
        view7f090228 = null;
        view7f09022f.setOnClickListener(null);
        view7f09022f = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f090231.setOnClickListener(null);
        view7f090231 = null;
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        view7f090110.setOnClickListener(null);
        view7f090110 = null;
        view7f09010a.setOnClickListener(null);
        view7f09010a = null;
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
    }
}
