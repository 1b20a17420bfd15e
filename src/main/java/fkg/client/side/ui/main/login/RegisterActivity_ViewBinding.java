/*
 * Connects RegisterActivity's annotated fields and click handler to the inflated views, and later
 * undoes that link. The constructor looks up each required view by id and stores it in the
 * activity's fields. It also gives the code button, agreement link and register button a
 * debouncing listener that forwards to onViewClicked. Those three views are kept here so unbind
 * can detach their listeners after clearing the activity's fields.
 */
package fkg.client.side.ui.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lp.libcomm.view.ClearEditText;
import com.lp.libcomm.view.PasswordEditText;

import fkg.client.side.activity.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerGetCodeView;

  private View registerAgreementView;

  private View registerBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerInputPhone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'registerInputPhone'", ClearEditText.class);
    target.registerInputCode = Utils.findRequiredViewAsType(source, R.id.register_input_code, "field 'registerInputCode'", EditText.class);
    // The code button is both a field and a click target, so it is found once as a plain View and
    // then cast to SuperTextView for the field.
    view = Utils.findRequiredView(source, R.id.register_get_code, "field 'registerGetCode' and method 'onViewClicked'");
    target.registerGetCode = Utils.castView(view, R.id.register_get_code, "field 'registerGetCode'", SuperTextView.class);
    registerGetCodeView = view;
    // DebouncingOnClickListener filters rapid repeat taps before onViewClicked is reached. The
    // listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerInputPass = Utils.findRequiredViewAsType(source, R.id.register_input_pass, "field 'registerInputPass'", PasswordEditText.class);
    target.registerInputAgainPass = Utils.findRequiredViewAsType(source, R.id.register_input_again_pass, "field 'registerInputAgainPass'", PasswordEditText.class);
    target.registerAgreementCb = Utils.findRequiredViewAsType(source, R.id.register_agreement_cb, "field 'registerAgreementCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_agreement, "method 'onViewClicked'");
    registerAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    registerBtnView = view;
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
    RegisterActivity target = this.target;
    // A second unbind fails fast, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerInputPhone = null;
    target.registerInputCode = null;
    target.registerGetCode = null;
    target.registerInputPass = null;
    target.registerInputAgainPass = null;
    target.registerAgreementCb = null;

    // Removing the listeners drops their reference to the activity held by the views.
    registerGetCodeView.setOnClickListener(null);
    registerGetCodeView = null;
    registerAgreementView.setOnClickListener(null);
    registerAgreementView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
