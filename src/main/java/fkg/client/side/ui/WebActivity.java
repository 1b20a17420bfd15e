/*
 * In-app browser reached through the ARouter path /ui/WebActivity. The URL comes from the injected
 * webUrl or, when that is empty, from the "webUrl" intent extra. isAppPage compares a URL with the
 * URL_WXG backend. It decides whether the JSInterface bridge "fkgapp" is added and whether a
 * tapped link loads here or goes to an external viewer. The chrome client copies the page title
 * and load progress into the header. The back key and the back icon step back through web history
 * before closing the screen.
 */
package fkg.client.side.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.utils.MLog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import fkg.client.side.activity.R;
import fkg.client.side.utils.JSInterface;
import fkg.client.side.widget.X5WebView;

@Route(path = "/ui/WebActivity")
public class WebActivity extends BaseActivity {
    @BindView(R.id.x5_web)
    X5WebView mMyWebView;

    @BindView(R.id.x5_web_progressbar_pb)
    ProgressBar pb;

    @BindView(R.id.web_x5_title_tv)
    TextView webX5TitleTv;
    @BindView(R.id.web_x5_back_rl)
    RelativeLayout webX5BackRl;

    /**
     * Injected by ARouter; if it is still empty in onCreate, the "webUrl" intent extra is used.
     */
    @Autowired
    String webUrl;

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_x5_web);
        ButterKnife.bind(this);

        if (TextUtils.isEmpty(webUrl)) {
            webUrl = getIntent().getStringExtra("webUrl");
        }

        mMyWebView.loadUrl(webUrl);
        // The bridge is added only when the starting URL is on the app's own site.
        if (isAppPage(webUrl)) {
            mMyWebView.addJavascriptInterface(new JSInterface(this, mMyWebView), "fkgapp");
        }
        mMyWebView.getSettings().setUseWideViewPort(true);
        //设置是否需要TitleView
        boolean showTitle = getIntent().getBooleanExtra("showTitle", true);
        webX5BackRl.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        mMyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Another site's page opens in the browser, so it never runs with the "fkgapp" bridge.
                if (isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Returning true stops the WebView's own handling, because both branches have
                // already dealt with the URL.
                return true;
            }
        });
        mMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The header shows whatever title the loaded page reports.
                webX5TitleTv.setText(s);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                MLog.d("进度条  进度  " + newProgress);
                pb.setProgress(newProgress);
                // The bar hides at 100 and reappears for any lower value, so each new navigation
                // shows it again.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * True for a page of the app's own site (the backend's scheme, host and port).
     */
    private static boolean isAppPage(String url) {
        // String.valueOf turns a null URL into the text "null", which has no scheme and so never
        // matches.
        Uri page = Uri.parse(String.valueOf(url));
        Uri site = Uri.parse(BaseUrl.getUrl(BaseUrl.UrlType.URL_WXG, ""));
        // The authority includes the port, so "host:8080" and "host" differ; TextUtils.equals
        // treats two nulls as equal.
        return TextUtils.equals(page.getScheme(), site.getScheme()) && TextUtils.equals(page.getAuthority(), site.getAuthority());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is web history; otherwise the default handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mMyWebView.canGoBack()) {
            if (mMyWebView.canGoBack()) {
                mMyWebView.goBack();         //返回前一页面
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.web_x5_back_iv)
    public void onViewClicked() {
        // The header back icon steps back through history first and closes the screen only when
        // there is none.
        if (mMyWebView.canGoBack()) {
            mMyWebView.goBack();         //返回前一页面
        } else {
            finish();
        }
    }
}
