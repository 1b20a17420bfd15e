/*
 * Binds OrderDetaillActivity's back image, toolbar, list, root view, three SuperTextView buttons
 * and a LinearLayout by id, and routes clicks on the back image to onViewClicked. Only the back
 * image gets a listener in this binding. The one-argument constructor searches the window's decor
 * view. unbind clears every field and the listener, and a second call throws
 * IllegalStateException.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import fkg.client.side.activity.R;

public class OrderDetaillActivity_ViewBinding implements Unbinder {
  private OrderDetaillActivity target;

  /**
   * Kept only so unbind can remove the back image's click listener.
   */
  private View mBackIvView;

  @UiThread
  public OrderDetaillActivity_ViewBinding(OrderDetaillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetaillActivity_ViewBinding(final OrderDetaillActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.item_order_detail_black_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.item_order_detail_black_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // Debouncing drops a click that lands right after another, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.item_order_detail_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.order_detail_list, "field 'mList'", RecyclerView.class);
    // detailRoot is bound as a plain View, so no type cast is checked for it.
    target.detailRoot = Utils.findRequiredView(source, R.id.order_detail_root, "field 'detailRoot'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.item_order_black_1_btn, "field 'backBtn'", SuperTextView.class);
    target.backBtn2 = Utils.findRequiredViewAsType(source, R.id.item_order_black_2_btn, "field 'backBtn2'", SuperTextView.class);
    target.redBtn = Utils.findRequiredViewAsType(source, R.id.item_order_red_btn, "field 'redBtn'", SuperTextView.class);
    target.lookLl = Utils.findRequiredViewAsType(source, R.id.item_order_black_ll, "field 'lookLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetaillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mToolBar = null;
    target.mList = null;
    target.detailRoot = null;
    target.backBtn = null;
    target.backBtn2 = null;
    target.redBtn = null;
    target.lookLl = null;

    // Removing the listener lets the back image drop its hold on the activity after unbind.
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
