/*
 * Looks up the web view and progress bar by id under the given root view and assigns them to the
 * fragment, failing if either is missing or has the wrong type. unbind sets both fields to null
 * and throws if it is called twice.
 */
package fkg.client.side.ui.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;
import fkg.client.side.widget.X5WebView;

public class GoodsDetailH5Fragment_ViewBinding implements Unbinder {
  private GoodsDetailH5Fragment target;

  @UiThread
  public GoodsDetailH5Fragment_ViewBinding(GoodsDetailH5Fragment target, View source) {
    this.target = target;

    target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.goods_detail_h5, "field 'mMyWebView'", X5WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.goods_detail_h5_progressbar, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailH5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call hits the check above.
    this.target = null;

    target.mMyWebView = null;
    target.pb = null;
  }
}
