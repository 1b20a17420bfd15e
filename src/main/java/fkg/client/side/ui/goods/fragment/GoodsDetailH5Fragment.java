/*
 * Shows a goods item's web detail page in an X5 web view, with a progress bar. setData must supply
 * the goods bean before the view is created. Once onCreateView has bound the views and the
 * fragment is visible, lazyLoad builds the page URL from the bean's common and goods ids and loads
 * it. It then installs clients that keep navigation inside the view, log load errors and drive the
 * progress bar. onDestroyView unbinds the views.
 */
package fkg.client.side.ui.goods.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.utils.MLog;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.GoodsBackBean;
import fkg.client.side.widget.X5WebView;

/**
 * A simple {@link Fragment} subclass.
 */
public class GoodsDetailH5Fragment extends BaseFragment {
    @BindView(R.id.goods_detail_h5)
    X5WebView mMyWebView;
    @BindView(R.id.goods_detail_h5_progressbar)
    ProgressBar pb;
    private boolean isPrepared;
   private    Unbinder unbinder;
    private GoodsBackBean goodsBackBean;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods_detail_h5, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        lazyLoad();
        return rootView;
    }


    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        initView();
        // Cleared after the first load, so later lazyLoad calls do not reload the page.
        isPrepared = false;
    }

    private void initView() {
        // Needs goodsBackBean to have been set through setData; the common id is turned into a
        // String by concatenating it with "".
        String url = BaseUrl.getGoodsDetailH5Url(goodsBackBean.getCommonId() + "", goodsBackBean.getGoodsId());
        mMyWebView.loadUrl(url);

        mMyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Loads every followed link in this same view; returning true marks the navigation
                // as handled here.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                MLog.d("onReceivedError    " + error.getDescription());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                MLog.d("onReceivedError    " + description);
            }
        });
        mMyWebView.setWebChromeClient(webView);
    }

    /**
     * Drives the progress bar: any value below 100 shows the bar at that value, e.g. 40 shows it
     * at 40, and 100 hides it.
     */
    WebChromeClient webView = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            MLog.d("进度条  进度  " + progress);
            pb.setProgress(progress);
            if (progress == 100) {
                pb.setVisibility(View.GONE);
            } else {
                pb.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMyWebView!=null){
            mMyWebView.setWebChromeClient(null);
        }
        unbinder.unbind();
    }

    /**
     * Returns this, so the call can be chained right after the fragment is constructed.
     */
    public GoodsDetailH5Fragment setData(GoodsBackBean goodsBackBean) {
        this.goodsBackBean = goodsBackBean;
        return this;
    }
}
