/*
 * Connects InputLogisticsMessageActivity's views to its fields and routes clicks on the courier
 * field and the submit button to onViewClicked. unbind undoes all of this. The one-argument
 * constructor binds against the activity's decor view, so it only works after the content view is
 * set. unbind may run once; a second call throws IllegalStateException.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class InputLogisticsMessageActivity_ViewBinding implements Unbinder {
  private InputLogisticsMessageActivity target;

  /**
   * Kept so unbind can detach the click listener from the courier field.
   */
  private View view2131296686;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view2131297119;

  @UiThread
  public InputLogisticsMessageActivity_ViewBinding(InputLogisticsMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLogisticsMessageActivity_ViewBinding(final InputLogisticsMessageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_logistics_logistics_reason, "field 'mLogisticsReason' and method 'onViewClicked'");
    target.mLogisticsReason = Utils.castView(view, R.id.input_logistics_logistics_reason, "field 'mLogisticsReason'", TextView.class);
    view2131296686 = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one, so a quick double tap does
    // not open two sheets or fire two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLogisticsOrder = Utils.findRequiredViewAsType(source, R.id.input_logistics_logistics_order, "field 'mLogisticsOrder'", EditText.class);
    target.mLogisticsPhone = Utils.findRequiredViewAsType(source, R.id.input_logistics_phone, "field 'mLogisticsPhone'", EditText.class);
    // The submit button is looked up only to attach its listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.logistics_btn, "method 'onViewClicked'");
    view2131297119 = view;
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
    InputLogisticsMessageActivity target = this.target;
    // The null check makes unbind single-use, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogisticsReason = null;
    target.mLogisticsOrder = null;
    target.mLogisticsPhone = null;

    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
  }
}
