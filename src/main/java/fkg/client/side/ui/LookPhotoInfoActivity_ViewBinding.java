/*
 * Connects LookPhotoInfoActivity's annotated members to its layout. The constructor finds the
 * banner and back icon in the given root view and routes back-icon clicks to onViewClicked; unbind
 * reverses this once.
 */
package fkg.client.side.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import fkg.client.side.activity.R;

public class LookPhotoInfoActivity_ViewBinding implements Unbinder {
  private LookPhotoInfoActivity target;

  private View view2131297124;

  @UiThread
  public LookPhotoInfoActivity_ViewBinding(LookPhotoInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPhotoInfoActivity_ViewBinding(final LookPhotoInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, naming the field or method
    // in its message.
    target.lookPhotoInfoBanner = Utils.findRequiredViewAsType(source, R.id.look_photo_info_banner, "field 'lookPhotoInfoBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.look_photo_info_back_iv, "method 'onViewClicked'");
    view2131297124 = view;
    // DebouncingOnClickListener drops further clicks until the next main-thread pass, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPhotoInfoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookPhotoInfoBanner = null;

    view2131297124.setOnClickListener(null);
    view2131297124 = null;
  }
}
