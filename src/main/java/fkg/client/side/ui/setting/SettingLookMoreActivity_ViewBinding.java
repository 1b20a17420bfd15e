/*
 * Binds SettingLookMoreActivity's cache label, version label and push switch, and sends seven
 * clickable views to the activity's onViewClicked(View). Each clickable view is kept in a field
 * here so unbind can later detach its listener. unbind also clears the three activity fields and
 * may run only once.
 */
package fkg.client.side.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import fkg.client.side.activity.R;

public class SettingLookMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null value as bindings already cleared.
   */
  private SettingLookMoreActivity target;

  private View view2131297710;

  private View view2131297884;

  private View view2131297711;

  private View view2131297709;

  private View view2131297707;

  private View view2131297708;

  private View view2131297712;

  @UiThread
  public SettingLookMoreActivity_ViewBinding(SettingLookMoreActivity target) {
    // Looks views up from the window's decor view, so setContentView has to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingLookMoreActivity_ViewBinding(final SettingLookMoreActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view is not of the requested type; the
    // quoted text names the field in that message.
    target.userLookCleanCacheTv = Utils.findRequiredViewAsType(source, R.id.user_look_clean_cache_tv, "field 'userLookCleanCacheTv'", TextView.class);
    target.appTv = Utils.findRequiredViewAsType(source, R.id.setting_updata_app_tv, "field 'appTv'", TextView.class);
    // The switch is both a field and a click source, so its single lookup is cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.setting_send_message_sw, "field 'settingSendMessageSw' and method 'onViewClicked'");
    target.settingSendMessageSw = Utils.castView(view, R.id.setting_send_message_sw, "field 'settingSendMessageSw'", SwitchButton.class);
    view2131297710 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows below are bound for clicks only and leave no field in the activity; onViewClicked
    // tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.user_look_clean_cache_ll, "method 'onViewClicked'");
    view2131297884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_send_message_sw_ll, "method 'onViewClicked'");
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_opinion_tv, "method 'onViewClicked'");
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_tv, "method 'onViewClicked'");
    view2131297707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_desc_tv, "method 'onViewClicked'");
    view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_updata_app_ll, "method 'onViewClicked'");
    view2131297712 = view;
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
    SettingLookMoreActivity target = this.target;
    // A second call throws here before any listener removal touches the views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLookCleanCacheTv = null;
    target.appTv = null;
    target.settingSendMessageSw = null;

    // Detaching each listener releases the anonymous listener and the activity it captured.
    view2131297710.setOnClickListener(null);
    view2131297710 = null;
    view2131297884.setOnClickListener(null);
    view2131297884 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131297708.setOnClickListener(null);
    view2131297708 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
  }
}
