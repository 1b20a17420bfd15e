// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by Maven Central: called members only.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header shown above the content while it is pulled down and while it refreshes. */
public interface RefreshHeader {

    /** The view the refresh layout places above its content. */
    View getView();

    /** Told of each state change of the layout, so the header can show it. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
