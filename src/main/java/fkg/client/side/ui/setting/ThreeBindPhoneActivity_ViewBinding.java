/*
 * Binds ThreeBindPhoneActivity's phone field, code field and two buttons, and sends clicks on both
 * buttons to the activity's onViewClicked(View). The two button views are also kept here, because
 * unbind uses them to detach the listeners after it clears the activity's four fields. A second
 * unbind throws.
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

public class ThreeBindPhoneActivity_ViewBinding implements Unbinder {
  private ThreeBindPhoneActivity target;

  private View view2131296382;

  private View view2131296381;

  @UiThread
  public ThreeBindPhoneActivity_ViewBinding(ThreeBindPhoneActivity target) {
    // Lookups start at the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeBindPhoneActivity_ViewBinding(final ThreeBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these required lookups throw, naming the field
    // from the quoted text.
    target.bindPhoneInputPhone = Utils.findRequiredViewAsType(source, R.id.bind_threee_phone_input_phone, "field 'bindPhoneInputPhone'", ClearEditText.class);
    target.bindPhoneInputCode = Utils.findRequiredViewAsType(source, R.id.bind_three_phone_input_code, "field 'bindPhoneInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_three_phone_get_code, "field 'bindPhoneGetCode' and method 'onViewClicked'");
    target.bindPhoneGetCode = Utils.castView(view, R.id.bind_three_phone_get_code, "field 'bindPhoneGetCode'", SuperTextView.class);
    view2131296382 = view;
    // The debouncing listener lets one click through until it has been handled, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_three_phone_bind, "field 'bindPhoneBind' and method 'onViewClicked'");
    target.bindPhoneBind = Utils.castView(view, R.id.bind_three_phone_bind, "field 'bindPhoneBind'", SuperTextView.class);
    view2131296381 = view;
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
    ThreeBindPhoneActivity target = this.target;
    // Throws on a repeated call, before touching the views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneInputPhone = null;
    target.bindPhoneInputCode = null;
    target.bindPhoneGetCode = null;
    target.bindPhoneBind = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
