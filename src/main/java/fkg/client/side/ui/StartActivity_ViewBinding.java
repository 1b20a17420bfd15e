/*
 * Wires StartActivity's countdown view. The constructor finds it by id, assigns it to
 * mProgressView and sends its clicks to onViewClicked. unbind releases both the field and the
 * listener.
 */
package fkg.client.side.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lp.libcomm.view.CountDownProgressView;

import fkg.client.side.activity.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View view2131297765;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // With no explicit root, the search covers the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.start_countdownProgressView, "field 'mProgressView' and method 'onViewClicked'");
    target.mProgressView = Utils.castView(view, R.id.start_countdownProgressView, "field 'mProgressView'", CountDownProgressView.class);
    view2131297765 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens MainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;

    view2131297765.setOnClickListener(null);
    view2131297765 = null;
  }
}
