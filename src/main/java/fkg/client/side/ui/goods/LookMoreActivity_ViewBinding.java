/*
 * Binds LookMoreActivity's mList to the required RecyclerView look_more_list, using the window's
 * decor view when no source view is given. unbind clears the field and the stored target.
 */
package fkg.client.side.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class LookMoreActivity_ViewBinding implements Unbinder {
  private LookMoreActivity target;

  @UiThread
  public LookMoreActivity_ViewBinding(LookMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMoreActivity_ViewBinding(LookMoreActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.look_more_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMoreActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
