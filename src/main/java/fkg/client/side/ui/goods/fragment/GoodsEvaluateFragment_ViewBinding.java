/*
 * Finds each of the evaluate fragment's five views by id in the inflated layout and stores them in
 * its fields. unbind sets those fields back to null, and the fragment's network callbacks rely on
 * that when they check mRefresh for null.
 */
package fkg.client.side.ui.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;
import fkg.client.side.widget.GoTopRecylerView;
import fkg.client.side.widget.flowlayout.TagFlowLayout;

public class GoodsEvaluateFragment_ViewBinding implements Unbinder {
    private GoodsEvaluateFragment target;

    @UiThread
    public GoodsEvaluateFragment_ViewBinding(GoodsEvaluateFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws instead of
        // leaving the field null.
        target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_goods_evaluate_list, "field 'mList'", GoTopRecylerView.class);
        target.loveList = Utils.findRequiredViewAsType(source, R.id.fragment_goods_love_list, "field 'loveList'", GoTopRecylerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_goods_evaluate_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mTagList = Utils.findRequiredViewAsType(source, R.id.fragment_goods_evaluate_tagList, "field 'mTagList'", TagFlowLayout.class);
        target.goTopBtn = Utils.findRequiredViewAsType(source, R.id.fragment_goods_evaluate_loading, "field 'goTopBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsEvaluateFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.loveList = null;
        target.mRefresh = null;
        target.mTagList = null;
        target.goTopBtn = null;
    }
}
