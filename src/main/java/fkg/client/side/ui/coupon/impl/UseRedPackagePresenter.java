/*
 * Holds a view and a BaseBean for the red-package screen. Its only action tells the view to show
 * loading, and it sets no value of its own into mBase.
 */
package fkg.client.side.ui.coupon.impl;

import com.lp.libcomm.base.BasePresenter;
import com.lp.libcomm.http.BaseBean;

import fkg.client.side.ui.coupon.UseRedPackageView;

public class UseRedPackagePresenter extends BasePresenter {

    UseRedPackageView mView;
    BaseBean mBase;

    /**
     * Returns mBase, which nothing in this class assigns.
     */
    public BaseBean getReadPager() {
        return mBase;
    }

    public UseRedPackagePresenter(UseRedPackageView iView) {
        this.mView = iView;
    }

    public void getReadPackage() {
        mView.showLoading();
    }
}
