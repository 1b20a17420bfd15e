package fkg.client.side.ui.coupon;

/**
 * View side of UseRedPackagePresenter.
 */
public interface UseRedPackageView {

    void showLoading();
}
