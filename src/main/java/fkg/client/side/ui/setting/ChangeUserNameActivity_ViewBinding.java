/*
 * Ties ChangeUserNameActivity's single input field to a view found under a root view and clears it
 * in unbind. No click listeners are set, so there is nothing else to detach.
 */
package fkg.client.side.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class ChangeUserNameActivity_ViewBinding implements Unbinder {
  private ChangeUserNameActivity target;

  @UiThread
  public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target) {
    // The root is the decor view, so this needs the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target, View source) {
    this.target = target;

    target.changeUserNameInput = Utils.findRequiredViewAsType(source, R.id.change_user_name_input, "field 'changeUserNameInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserNameActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeUserNameInput = null;
  }
}
