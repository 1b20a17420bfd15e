/*
 * Binds the confirm button to its field and wires click listeners for both buttons, so the confirm
 * button calls onViewClicked and the cancel button calls cancelBtn. unbind drops the field,
 * detaches both listeners and forgets the activity. A second unbind throws IllegalStateException.
 */
package fkg.client.side.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import fkg.client.side.activity.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  private ScanLoginActivity target;

  /**
   * Both views are kept so that unbind can remove their click listeners.
   */
  private View scanLoginBtnView;

  private View scanLoginCancelBtnView;

  @UiThread
  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLoginActivity_ViewBinding(final ScanLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scan_login_btn, "field 'scanLoginBtn' and method 'onViewClicked'");
    target.scanLoginBtn = Utils.castView(view, R.id.scan_login_btn, "field 'scanLoginBtn'", SuperTextView.class);
    scanLoginBtnView = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, so a quick double tap does not send the login request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The cancel button has no field and only gets a listener, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.scan_login_cancel_btn, "method 'cancelBtn'");
    scanLoginCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanLoginBtn = null;

    // Removing the listeners stops them from calling back into an activity that has already been
    // unbound.
    scanLoginBtnView.setOnClickListener(null);
    scanLoginBtnView = null;
    scanLoginCancelBtnView.setOnClickListener(null);
    scanLoginCancelBtnView = null;
  }
}
