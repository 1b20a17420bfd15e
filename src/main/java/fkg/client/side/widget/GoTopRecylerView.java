/*
 * A list that shows a back-to-top image once scrolling reaches a set item position and hides it
 * otherwise. Tapping the image jumps to the first item and then calls the caller's listener. The
 * image must be attached with setGoTopBtn; until then, scroll changes get only the normal
 * handling.
 */
package fkg.client.side.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class GoTopRecylerView extends RecyclerView {
    private ImageView goTopBtn;
    /**
     * Adapter position at which the image appears. With the default of 15, it shows once item 15
     * (the sixteenth) is the last visible one.
     */
    private int lastPosition = 15;

    public GoTopRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this so it can be chained before setGoTopBtn.
     */
    public GoTopRecylerView setLastItemPosition(int positon) {
        lastPosition = positon;
        return this;
    }

    public void setGoTopBtn(ImageView iv, final OnClickListener clickListener) {
        if (iv == null) return;
        goTopBtn = iv;
        goTopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump is immediate rather than animated, and it runs before the caller's
                // listener.
                scrollToPosition(0);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (goTopBtn == null) return;
        LayoutManager layout = getLayoutManager();
        if (layout instanceof LinearLayoutManager) {
            int lastVisibleItemPosition = ((LinearLayoutManager) layout).findLastVisibleItemPosition();
            // findLastVisibleItemPosition gives -1 when nothing is visible, which keeps the image
            // hidden for any threshold of zero or more.
            if (lastVisibleItemPosition >= lastPosition) {
                goTopBtn.setVisibility(VISIBLE);
            } else {
                goTopBtn.setVisibility(GONE);
            }
        } else if (layout instanceof GridLayoutManager) {
            int lastVisibleItemPosition = ((GridLayoutManager) layout).findLastVisibleItemPosition();
            if (lastVisibleItemPosition >= lastPosition) {
                goTopBtn.setVisibility(VISIBLE);
            } else {
                goTopBtn.setVisibility(GONE);
            }
        }

    }
}
