/*
 * Binds the settings screen's views to SettingActivity's fields and sends nine clickable views to
 * its single onViewClicked(View) handler, which tells them apart by id. The constructor finds each
 * view under the given root, casts it to the field's type and attaches a debouncing click
 * listener. It also keeps each clickable view in a field of its own. unbind undoes this once: it
 * clears the activity's view fields, detaches every listener and drops the stored views.
 */
package fkg.client.side.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lp.libcomm.view.RoundImageView;

import fkg.client.side.activity.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null only by unbind, which treats null as bindings already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds a view that got a click listener; it is kept only so unbind can
   * detach that listener.
   */
  private View view2131297110;

  private View view2131297700;

  private View view2131297695;

  private View view2131297702;

  private View view2131297706;

  private View view2131297704;

  private View view2131297698;

  private View view2131297697;

  private View view2131297696;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so it finds any view in the activity's content;
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.setingUserLogo = Utils.findRequiredViewAsType(source, R.id.seting_user_logo, "field 'setingUserLogo'", RoundImageView.class);
    target.setingUserName = Utils.findRequiredViewAsType(source, R.id.seting_user_name, "field 'setingUserName'", TextView.class);
    target.setingUserSex = Utils.findRequiredViewAsType(source, R.id.seting_user_sex, "field 'setingUserSex'", TextView.class);
    target.setingUserPhone = Utils.findRequiredViewAsType(source, R.id.seting_user_phone, "field 'setingUserPhone'", TextView.class);
    target.bindWeChat = Utils.findRequiredViewAsType(source, R.id.seting_bind_WeChat, "field 'bindWeChat'", TextView.class);
    target.bindQq = Utils.findRequiredViewAsType(source, R.id.seting_bind_qq, "field 'bindQq'", TextView.class);
    // logOut_btn is both assigned to logBtn and wired for clicks, so one lookup serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.logOut_btn, "field 'logBtn' and method 'onViewClicked'");
    target.logBtn = Utils.castView(view, R.id.logOut_btn, "field 'logBtn'", TextView.class);
    view2131297110 = view;
    // ButterKnife's debouncing listener drops further clicks until the current one is handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks leave no field in the activity; onViewClicked relies on the id
    // of p0.
    view = Utils.findRequiredView(source, R.id.seting_user_logo_ll, "method 'onViewClicked'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seting_bind_qq_ll, "method 'onViewClicked'");
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seting_user_name_ll, "method 'onViewClicked'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seting_user_sex_ll, "method 'onViewClicked'");
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seting_user_phone_ll, "method 'onViewClicked'");
    view2131297704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seting_updata_password, "method 'onViewClicked'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seting_pay_password, "method 'onViewClicked'");
    view2131297697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seting_bind_wechat_ll, "method 'onViewClicked'");
    view2131297696 = view;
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
    SettingActivity target = this.target;
    // A second call fails here before any setOnClickListener call reaches the views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setingUserLogo = null;
    target.setingUserName = null;
    target.setingUserSex = null;
    target.setingUserPhone = null;
    target.bindWeChat = null;
    target.bindQq = null;
    target.logBtn = null;

    // Detaching each listener releases the anonymous class and the activity it captured as target.
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131297697.setOnClickListener(null);
    view2131297697 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
  }
}
