/*
 * Binds the activity's frameLayout and payBack fields from its view tree. It also gives payBack a
 * debouncing click listener that calls onViewClicked. unbind clears both fields and removes the
 * listener, and a second unbind throws IllegalStateException.
 */
package fkg.client.side.ui.pay.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class SixEditTextActivity_ViewBinding implements Unbinder {
  private SixEditTextActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the field on the activity is
   * cleared.
   */
  private View view2131297280;

  @UiThread
  public SixEditTextActivity_ViewBinding(SixEditTextActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SixEditTextActivity_ViewBinding(final SixEditTextActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // The description string is used in the exception thrown if the view is missing or, in the
    // cast below, of the wrong type.
    view = Utils.findRequiredView(source, R.id.pay_back, "field 'payBack' and method 'onViewClicked'");
    target.payBack = Utils.castView(view, R.id.pay_back, "field 'payBack'", ImageView.class);
    view2131297280 = view;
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
    SixEditTextActivity target = this.target;
    // The target is nulled before the fields are cleared, so any repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.payBack = null;

    view2131297280.setOnClickListener(null);
    view2131297280 = null;
  }
}
