/*
 * Binds MyCodeActivity's web view and root layout, and attaches a debounced click listener to the
 * back image. That listener passes the clicked view to onViewClicked, which switches on its id.
 * The one-argument constructor searches the window's decor view. unbind clears the fields and the
 * listener, and throws IllegalStateException on a second call.
 */
package fkg.client.side.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;
import fkg.client.side.widget.X5WebView;

public class MyCodeActivity_ViewBinding implements Unbinder {
  private MyCodeActivity target;

  /**
   * Held so that unbind can detach the back image's listener.
   */
  private View view2131297165;

  @UiThread
  public MyCodeActivity_ViewBinding(MyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.my_code_web_view, "field 'mWebView'", X5WebView.class);
    target.rootCl = Utils.findRequiredViewAsType(source, R.id.my_code_root_cl, "field 'rootCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.my_code_back_iv, "method 'onViewClicked'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can match its id against
        // my_code_back_iv.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCodeActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.rootCl = null;

    // Removing the listener stops the back image from referencing the activity.
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
  }
}
