/*
 * Shows a page from the service base address in a WebView, with a progress bar that disappears
 * once loading reaches 100. Its initView override does all the work in one pass. It turns on
 * JavaScript, zoom and overview mode, calls CookieUtils for the page address, attaches a chrome
 * client that drives the progress bar and a plain page client, and then loads the page.
 */
package com.privoria.shipper.activity.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.utils.CookieUtils;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.about_us_progress)
    ProgressBar aboutUsProgress;
    @BindView(R.id.about_us_webview)
    WebView aboutUsWebview;
    /**
     * Full page address, made of the shared service base plus the page path. The same string is
     * passed to CookieUtils and to loadUrl, so both always refer to one address.
     */
    private String url = BaseUrlApi.SERVICE + "/about_us.jsp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "关于我们", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = aboutUsWebview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // Called before loadUrl, so whatever it prepares for this address is in place before the
        // first request for the page.
        CookieUtils.synCookies(this, url);
        aboutUsWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                aboutUsProgress.setProgress(newProgress);
                // Progress runs from 0 to 100. At 100 the bar is set to GONE, and nothing in this
                // class makes it visible again, so a reload shows no bar.
                if (newProgress == 100) {
                    aboutUsProgress.setVisibility(View.GONE);
                }
            }
        });
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        aboutUsWebview.setWebViewClient(new WebViewClient());
        aboutUsWebview.loadUrl(url);
    }

    @Override
    public void initLisener() {

    }
}
