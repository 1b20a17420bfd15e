// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by Maven Central: called members only.
package com.scwang.smartrefresh.layout.constant;

/** The states of the refresh layout; all but None belong to the header. */
public enum RefreshState {
    None(false),
    PullDownToRefresh(true),
    PullDownCanceled(true),
    ReleaseToRefresh(true),
    Refreshing(true),
    RefreshFinish(true);

    private final boolean header;

    RefreshState(boolean header) {
        this.header = header;
    }

    /** Whether the header is involved (pulled, refreshing or finishing). */
    public boolean isHeader() {
        return header;
    }
}
