/*
 * Connects a WithdrawActivity to its layout: the constructor looks up ten views by resource id and
 * stores them in the activity's fields, then attaches a click handler to the withdraw button that
 * forwards to the activity's onViewClicked. unbind reverses this by clearing those fields and the
 * listener, and it may run only once per binding.
 */
package fkg.client.side.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lp.libcomm.view.ClearEditText;

import fkg.client.side.activity.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the withdraw button.
   */
  private View view2131297906;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.withdrawInputMoneyEt = Utils.findRequiredViewAsType(source, R.id.withdraw_input_money_et, "field 'withdrawInputMoneyEt'", ClearEditText.class);
    target.withdrawInputAccountNameEt = Utils.findRequiredViewAsType(source, R.id.withdraw_input_account_name_et, "field 'withdrawInputAccountNameEt'", ClearEditText.class);
    target.withdrawBankNameEt = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_name_et, "field 'withdrawBankNameEt'", ClearEditText.class);
    target.withdrawBankNumberEt = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_number_et, "field 'withdrawBankNumberEt'", ClearEditText.class);
    target.withdrawBindPhoneTv = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_phone_tv, "field 'withdrawBindPhoneTv'", TextView.class);
    target.sumMoneyTv = Utils.findRequiredViewAsType(source, R.id.withdraw_sum_money_tv, "field 'sumMoneyTv'", TextView.class);
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.withdraw_input_code_et, "field 'mInputCode'", EditText.class);
    target.mGetCode = Utils.findRequiredViewAsType(source, R.id.withdraw_get_code_btn, "field 'mGetCode'", SuperTextView.class);
    target.withdrawInputPassWordEt = Utils.findRequiredViewAsType(source, R.id.withdraw_input_pass_word_et, "field 'withdrawInputPassWordEt'", ClearEditText.class);
    target.withdrawDescEt = Utils.findRequiredViewAsType(source, R.id.withdraw_desc_et, "field 'withdrawDescEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'onViewClicked'");
    view2131297906 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so rapid taps on the withdraw button reach onViewClicked once.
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
    WithdrawActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawInputMoneyEt = null;
    target.withdrawInputAccountNameEt = null;
    target.withdrawBankNameEt = null;
    target.withdrawBankNumberEt = null;
    target.withdrawBindPhoneTv = null;
    target.sumMoneyTv = null;
    target.mInputCode = null;
    target.mGetCode = null;
    target.withdrawInputPassWordEt = null;
    target.withdrawDescEt = null;

    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
