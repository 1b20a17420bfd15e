// Stand-in for RongCloud IMKit 2.x (io.rong.imkit), not served by Maven Central: called members only.
package io.rong.imkit.manager;

/** Told the unread count on registration and after every change, on the main thread. */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
