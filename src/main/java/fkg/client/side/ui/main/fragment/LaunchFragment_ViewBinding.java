/*
 * Fills LaunchFragment's launchBg and launchJump from the inflated layout and routes clicks on
 * launchJump to onViewClicked through a debouncing listener. unbind clears both fields and the
 * listener, and it throws if the bindings were already cleared.
 */
package fkg.client.side.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class LaunchFragment_ViewBinding implements Unbinder {
  private LaunchFragment target;

  private View launchJumpView;

  @UiThread
  public LaunchFragment_ViewBinding(final LaunchFragment target, View source) {
    this.target = target;

    View view;
    target.launchBg = Utils.findRequiredViewAsType(source, R.id.launch_bg, "field 'launchBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.launch_jump, "field 'launchJump' and method 'onViewClicked'");
    // launchJump is declared as a plain View, so no cast is needed; the same view is kept in
    // launchJumpView so unbind can remove the listener after the target field is nulled.
    target.launchJump = view;
    launchJumpView = view;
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
    LaunchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launchBg = null;
    target.launchJump = null;

    launchJumpView.setOnClickListener(null);
    launchJumpView = null;
  }
}
