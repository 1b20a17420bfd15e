/*
 * Binds MessageFragment.ViewHolder's three icons and the broadcast count text to views found in
 * the given source view. No listeners are attached, so unbind only nulls those four fields and
 * refuses any second call.
 */
package fkg.client.side.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import fkg.client.side.activity.R;

public class MessageFragment$ViewHolder_ViewBinding implements Unbinder {
  private MessageFragment.ViewHolder target;

  @UiThread
  public MessageFragment$ViewHolder_ViewBinding(MessageFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, so source
    // must be a layout that contains all four ids.
    target.messageLogisticsIv = Utils.findRequiredViewAsType(source, R.id.message_logistics_iv, "field 'messageLogisticsIv'", ImageView.class);
    target.messageBroadcastIv = Utils.findRequiredViewAsType(source, R.id.message_broadcast_iv, "field 'messageBroadcastIv'", ImageView.class);
    target.messageInteractIv = Utils.findRequiredViewAsType(source, R.id.message_interact_iv, "field 'messageInteractIv'", ImageView.class);
    target.broadcastNumberTv = Utils.findRequiredViewAsType(source, R.id.message_broadcast_number_tv, "field 'broadcastNumberTv'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLogisticsIv = null;
    target.messageBroadcastIv = null;
    target.messageInteractIv = null;
    target.broadcastNumberTv = null;
  }
}
