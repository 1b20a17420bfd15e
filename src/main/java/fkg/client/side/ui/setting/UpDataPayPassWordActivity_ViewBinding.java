/*
 * Connects UpDataPayPassWordActivity's old, new and repeat password fields and its submit button
 * to views under a source view. The one-argument constructor uses the window's decor view as that
 * source. A debounced listener on the button forwards clicks to onViewClicked. unbind clears the
 * fields and the listener, and throws IllegalStateException if it is called a second time.
 */
package fkg.client.side.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lp.libcomm.view.PasswordEditText;

import fkg.client.side.activity.R;

public class UpDataPayPassWordActivity_ViewBinding implements Unbinder {
  private UpDataPayPassWordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the submit button.
   */
  private View view2131297876;

  @UiThread
  public UpDataPayPassWordActivity_ViewBinding(UpDataPayPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDataPayPassWordActivity_ViewBinding(final UpDataPayPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a PasswordEditText,
    // so binding fails at once on a layout mismatch.
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.updata_password_input_old_pass, "field 'oldPass'", PasswordEditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.updata_password_new_pass, "field 'newPass'", PasswordEditText.class);
    target.againNewPass = Utils.findRequiredViewAsType(source, R.id.updata_password_again_new_pass, "field 'againNewPass'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.updata_password_btn, "method 'onViewClicked'");
    view2131297876 = view;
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
    UpDataPayPassWordActivity target = this.target;
    // Guards against a second unbind; after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPass = null;
    target.newPass = null;
    target.againNewPass = null;

    // Clearing the listener drops the button's reference to the activity.
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
  }
}
