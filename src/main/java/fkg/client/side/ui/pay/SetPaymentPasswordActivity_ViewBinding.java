/*
 * Wires SetPaymentPasswordActivity's four input views and two click targets by ID. Both the
 * get-code view and the submit button forward clicks to onViewClicked through ButterKnife's
 * debouncing listener. Their views are kept in fields so unbind can detach the listeners after
 * clearing the activity's references.
 */
package fkg.client.side.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lp.libcomm.view.ClearEditText;
import com.lp.libcomm.view.PasswordEditText;

import fkg.client.side.activity.R;

public class SetPaymentPasswordActivity_ViewBinding implements Unbinder {
  private SetPaymentPasswordActivity target;

  /**
   * Held only so unbind can remove the click listeners; the submit button has no field on the
   * activity, so this is its only reference here.
   */
  private View getCodeView;

  private View payBtnView;

  @UiThread
  public SetPaymentPasswordActivity_ViewBinding(SetPaymentPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPaymentPasswordActivity_ViewBinding(final SetPaymentPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.setPayInputPhone = Utils.findRequiredViewAsType(source, R.id.set_pay_input_phone, "field 'setPayInputPhone'", ClearEditText.class);
    target.setPayInputCode = Utils.findRequiredViewAsType(source, R.id.set_pay_input_code, "field 'setPayInputCode'", EditText.class);
    // The get-code view is both a bound field and a click source, so it is looked up once and then
    // cast, with both roles named in the failure message.
    view = Utils.findRequiredView(source, R.id.set_pay_get_code, "field 'setPayGetCode' and method 'onViewClicked'");
    target.setPayGetCode = Utils.castView(view, R.id.set_pay_get_code, "field 'setPayGetCode'", SuperTextView.class);
    getCodeView = view;
    // The debouncing listener ignores further clicks on any bound view until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.setPayInputPass = Utils.findRequiredViewAsType(source, R.id.set_pay_input_pass, "field 'setPayInputPass'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.set_pay_btn, "method 'onViewClicked'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPaymentPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPayInputPhone = null;
    target.setPayInputCode = null;
    target.setPayGetCode = null;
    target.setPayInputPass = null;

    // Listeners are detached last, after the activity fields are nulled, so neither view keeps
    // calling into the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
