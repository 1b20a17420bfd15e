/*
 * Binds the views of SendEvaluationActivity. It looks up the required list view and stores it in
 * mList, and it gives the send button a debounced click listener that calls onViewClicked. The
 * binding keeps the target and the button so that unbind can clear them. unbind may run only once,
 * and a second call throws IllegalStateException.
 */
package fkg.client.side.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class SendEvaluationActivity_ViewBinding implements Unbinder {
  private SendEvaluationActivity target;

  private View view2131297682;

  @UiThread
  public SendEvaluationActivity_ViewBinding(SendEvaluationActivity target) {
    // The window's decor view is the search root, so setContentView must already have run when
    // this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendEvaluationActivity_ViewBinding(final SendEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.send_evaluation_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send_eva_btn, "method 'onViewClicked'");
    view2131297682 = view;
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
    SendEvaluationActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    // Removing the listener drops the button's reference to the anonymous listener, which captures
    // the activity.
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
  }
}
