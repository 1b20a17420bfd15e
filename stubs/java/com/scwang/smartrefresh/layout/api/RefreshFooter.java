// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by Maven Central: called members only.
package com.scwang.smartrefresh.layout.api;

/** A footer shown below the content while loading more (only named by the listener callbacks here). */
public interface RefreshFooter {
}
