/*
 * Connects RetrievePasswordActivity's four view fields and its click handler to the layout, and
 * later undoes it. Each required view is looked up by id under the source root and stored into the
 * activity. The code button and submit button get debouncing listeners that forward to
 * onViewClicked, and both are kept here for cleanup. unbind clears the activity fields, then
 * detaches and drops both listeners, and it may run only once.
 */
package fkg.client.side.ui.main.login;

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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View retrieveGetCodeView;

  private View retrieveBtnView;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.retrieveInputPhone = Utils.findRequiredViewAsType(source, R.id.retrieve_input_phone, "field 'retrieveInputPhone'", ClearEditText.class);
    target.retrieveInputCode = Utils.findRequiredViewAsType(source, R.id.retrieve_input_code, "field 'retrieveInputCode'", EditText.class);
    // Found once as a plain View for the listener, then cast to SuperTextView for the field.
    view = Utils.findRequiredView(source, R.id.retrieve_get_code, "field 'retrieveGetCode' and method 'onViewClicked'");
    target.retrieveGetCode = Utils.castView(view, R.id.retrieve_get_code, "field 'retrieveGetCode'", SuperTextView.class);
    retrieveGetCodeView = view;
    // The listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.retrieveInputPass = Utils.findRequiredViewAsType(source, R.id.retrieve_input_pass, "field 'retrieveInputPass'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.retrieve_btn, "method 'onViewClicked'");
    retrieveBtnView = view;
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
    RetrievePasswordActivity target = this.target;
    // Fails fast on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrieveInputPhone = null;
    target.retrieveInputCode = null;
    target.retrieveGetCode = null;
    target.retrieveInputPass = null;

    retrieveGetCodeView.setOnClickListener(null);
    retrieveGetCodeView = null;
    retrieveBtnView.setOnClickListener(null);
    retrieveBtnView = null;
  }
}
