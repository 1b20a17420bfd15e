// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by Maven Central: called members only.
package com.scwang.smartrefresh.layout.api;

/** The refresh container as seen by headers, listeners and the header creator. */
public interface RefreshLayout {

    /** Sets the height, in pixels, that the header needs to be pulled down to trigger a refresh. */
    RefreshLayout setHeaderHeightPx(int heightPx);
}
