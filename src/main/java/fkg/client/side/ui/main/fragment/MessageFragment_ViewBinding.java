/*
 * Fills MessageFragment's subconversationlist and headBg from the layout and attaches debouncing
 * click listeners to the three header icons, each passing the clicked view to onViewClicked. The
 * icons are kept only in this object's private fields and not on the fragment, and unbind uses
 * those fields to detach the listeners after nulling the two fragment fields.
 */
package fkg.client.side.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View messageLogisticsIvView;

  private View messageBroadcastIvView;

  private View messageInteractIvView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.subconversationlist = Utils.findRequiredViewAsType(source, R.id.subconversationlist, "field 'subconversationlist'", FrameLayout.class);
    target.headBg = Utils.findRequiredView(source, R.id.message_head_root, "field 'headBg'");
    // Only the click method is bound for this id, so the view is required just for its handler and
    // is kept solely so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.message_logistics_iv, "method 'onViewClicked'");
    messageLogisticsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_broadcast_iv, "method 'onViewClicked'");
    messageBroadcastIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_interact_iv, "method 'onViewClicked'");
    messageInteractIvView = view;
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
    MessageFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subconversationlist = null;
    target.headBg = null;

    // Removing the listeners drops their hold on the fragment, which each one captures through the
    // final target parameter.
    messageLogisticsIvView.setOnClickListener(null);
    messageLogisticsIvView = null;
    messageBroadcastIvView.setOnClickListener(null);
    messageBroadcastIvView = null;
    messageInteractIvView.setOnClickListener(null);
    messageInteractIvView = null;
  }
}
