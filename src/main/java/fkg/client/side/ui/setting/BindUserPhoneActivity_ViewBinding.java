/*
 * Ties BindUserPhoneActivity's annotated fields and click handler to views found under a root
 * view, and undoes this in unbind. The constructor looks up the three fields and sends clicks on
 * both the code button and the bind button to onViewClicked through debouncing listeners. It keeps
 * those two views so unbind can detach them. unbind clears the target's fields and may run only
 * once.
 */
package fkg.client.side.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lp.libcomm.view.ClearEditText;

import fkg.client.side.activity.R;

public class BindUserPhoneActivity_ViewBinding implements Unbinder {
  private BindUserPhoneActivity target;

  /**
   * Holds the code button so unbind can remove its listener.
   */
  private View view2131296378;

  /**
   * Holds the bind button; the activity has no field for it, so this is the only reference kept.
   */
  private View view2131296377;

  @UiThread
  public BindUserPhoneActivity_ViewBinding(BindUserPhoneActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; the
    // activity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserPhoneActivity_ViewBinding(final BindUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the quoted
    // field.
    target.bindPhoneInputPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone_input_phone, "field 'bindPhoneInputPhone'", ClearEditText.class);
    target.bindPhoneInputCode = Utils.findRequiredViewAsType(source, R.id.bind_phone_input_code, "field 'bindPhoneInputCode'", EditText.class);
    // Looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.bind_phone_get_code, "field 'bindPhoneGetCode' and method 'onViewClicked'");
    target.bindPhoneGetCode = Utils.castView(view, R.id.bind_phone_get_code, "field 'bindPhoneGetCode'", SuperTextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_phone_bind, "method 'onViewClicked'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserPhoneActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneInputPhone = null;
    target.bindPhoneInputCode = null;
    target.bindPhoneGetCode = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
