/*
 * Turns user-visible-hint changes into onVisible and onInvisible callbacks, recording the latest
 * state in isVisible; onVisible calls the subclass's lazyLoad so loading waits until the page is
 * shown, and toast shows short messages on the host activity.
 */
package com.lp.libcomm.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment 基类
 *
 */

public abstract class BaseFragment extends Fragment {

    /**
     * 是否可见状态
     */
    protected boolean isVisible;

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        // lazyLoad runs on every switch to visible, not only the first, so subclasses must guard
        // against repeat loads.
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
