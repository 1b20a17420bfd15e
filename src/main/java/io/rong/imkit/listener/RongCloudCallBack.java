/*
 * Callback base whose success, error and token-failure hooks do nothing; callers override only the
 * overloads they need.
 */
package io.rong.imkit.listener;

public class RongCloudCallBack {

    public void onSuccess(String targetId) {
    }
    public void onSuccess(String targetId,int conversationType) {
    }

    public void onError(String errorCode) {
    }

    public void onError(String errorCode,int conversationType) {
    }

    public void onTokenIncorrect() {
    }
}
