/*
 * Ties OpinionActivity's feedback and contact fields to views found under a root view, and nulls
 * both in unbind. There are no click listeners to detach.
 */
package fkg.client.side.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // The root is the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type throws with the quoted field
    // name.
    target.opinionInputEt = Utils.findRequiredViewAsType(source, R.id.opinion_input_et, "field 'opinionInputEt'", EditText.class);
    target.opinionQqInputEt = Utils.findRequiredViewAsType(source, R.id.opinion_qq_input_et, "field 'opinionQqInputEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opinionInputEt = null;
    target.opinionQqInputEt = null;
  }
}
