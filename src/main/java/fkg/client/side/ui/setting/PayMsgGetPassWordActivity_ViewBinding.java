/*
 * Ties PayMsgGetPassWordActivity's four fields and two click targets to views found under a root
 * view. The code button serves as both a field and a click source; the confirm button has only a
 * listener. Both send clicks to onViewClicked through debouncing listeners, and both views are
 * kept so unbind can detach them. unbind nulls every bound field, removes both listeners and
 * throws if called twice.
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

public class PayMsgGetPassWordActivity_ViewBinding implements Unbinder {
  private PayMsgGetPassWordActivity target;

  /**
   * Holds the code button so unbind can remove its listener.
   */
  private View view2131297291;

  /**
   * Holds the confirm button; the activity has no field for it, so this is the only reference.
   */
  private View view2131297294;

  @UiThread
  public PayMsgGetPassWordActivity_ViewBinding(PayMsgGetPassWordActivity target) {
    // The decor view is the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMsgGetPassWordActivity_ViewBinding(final PayMsgGetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name when an id is missing or its type differs,
    // so layout and fields must stay in step.
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.pay_msg_input_code_et, "field 'mInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_msg_get_code_btn, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.pay_msg_get_code_btn, "field 'mGetCode'", SuperTextView.class);
    view2131297291 = view;
    // Wrapped in a debouncing listener, so taps in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payMsgInputPassEt = Utils.findRequiredViewAsType(source, R.id.pay_msg_input_pass_et, "field 'payMsgInputPassEt'", ClearEditText.class);
    target.againInputPassEt = Utils.findRequiredViewAsType(source, R.id.pay_msg_again_input_pass_et, "field 'againInputPassEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.pay_msg_ok_btn, "method 'onViewClicked'");
    view2131297294 = view;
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
    PayMsgGetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputCode = null;
    target.mGetCode = null;
    target.payMsgInputPassEt = null;
    target.againInputPassEt = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
  }
}
