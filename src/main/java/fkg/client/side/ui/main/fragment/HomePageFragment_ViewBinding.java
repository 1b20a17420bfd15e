/*
 * Connects HomePageFragment's view fields to the inflated layout and wires its three search-bar
 * views to onViewClicked. The constructor looks up each required id in source, casts the view to
 * the field's type and stores it on the target. For the clickable views it also keeps the view in
 * a private field, so unbind can detach the listener later. unbind reverses all of this once, and
 * a second call throws.
 */
package fkg.client.side.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;
import fkg.client.side.widget.GoTopRecylerView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View searchIvView;

  private View searchInputView;

  private View searchMessageView;

  /**
   * Utils.findRequiredView throws when an id is absent from source, so the layout must contain all
   * eight ids; the quoted strings only name the field or method in that error message.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.home_goods_list, "field 'mList'", GoTopRecylerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.home_good_list_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rootSearchLl = Utils.findRequiredViewAsType(source, R.id.home_pager_search_ll, "field 'rootSearchLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_pager_search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.home_pager_search_iv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so rapid taps reach onViewClicked once, and it passes the tapped view on
    // so the fragment can tell the three apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pager_search_input, "field 'searchInput' and method 'onViewClicked'");
    target.searchInput = Utils.castView(view, R.id.home_pager_search_input, "field 'searchInput'", EditText.class);
    searchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pager_search_message, "field 'searchMessage' and method 'onViewClicked'");
    target.searchMessage = Utils.castView(view, R.id.home_pager_search_message, "field 'searchMessage'", ImageView.class);
    searchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.home_page_loading, "field 'pageLoading'", ImageView.class);
    target.searchRoot = Utils.findRequiredView(source, R.id.home_pager_search_root, "field 'searchRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field before the work makes the null check a
    // one-shot guard: the first call proceeds, and any later call sees null and throws.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.rootSearchLl = null;
    target.searchIv = null;
    target.searchInput = null;
    target.searchMessage = null;
    target.pageLoading = null;
    target.searchRoot = null;

    // Listeners are cleared through the kept view references, since the target's fields are
    // already null; this also drops each listener's hold on the fragment.
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    searchInputView.setOnClickListener(null);
    searchInputView = null;
    searchMessageView.setOnClickListener(null);
    searchMessageView = null;
  }
}
