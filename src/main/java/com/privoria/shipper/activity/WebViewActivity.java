/*
 * Loads a server page inside a WebView. The path from the webviewUrl extra is appended to
 * BaseUrlApi.SERVICE, cookies are synced for that address, and the page is then loaded with
 * JavaScript on. The toolbar starts with the toolbar_title extra and takes the page's own title
 * once loading finishes, while a progress bar tracks loading and hides at 100. Two bridge objects
 * are exposed to the page; the one named webviewJs lets the page close this screen, set the
 * toolbar title or open ApplyFinancialActivity.
 */
package com.privoria.shipper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.financial.ApplyFinancialActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.h5.JsInterface;
import com.privoria.shipper.utils.CookieUtils;

public class WebViewActivity extends BaseActivity{
    @BindView(R.id.id_progressBar)
    ProgressBar idProgressBar;
    @BindView(R.id.id_webview)
    WebView idWebview;

    /**
     * Holds the full address; set in initView before initWebView uses it for both cookie sync and
     * loading.
     */
    private String url = "";

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, getIntent().getStringExtra("toolbar_title"),
                false, 0, "", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        // A missing extra is concatenated as the text null, giving SERVICE followed by null.
        url = BaseUrlApi.SERVICE + getIntent().getStringExtra("webviewUrl");
        initWebView();
    }

    @Override
    public void initLisener() {

    }



    private void initWebView() {
        WebSettings webSettings = idWebview.getSettings();
        webSettings.setBuiltInZoomControls(true);  //是否显示缩放按钮，默认false
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 让JavaScript自动打开窗口，默认为false。适用于JavaScript方法window.open()。
        webSettings.setLoadWithOverviewMode(true); // 适应屏幕大小
        idWebview.addJavascriptInterface(new JsInterface(), "javascript");  //javascript方法名 Android方法名
        idWebview.addJavascriptInterface(new WebviewJsInterface(), "webviewJs");  //javascript方法名 Android方法名
        // Done before loadUrl at the end of this method, with the same url.
        CookieUtils.synCookies(WebViewActivity.this, url);  //携带Cookie信息
        idWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert( view, url, message, result );
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                idProgressBar.setProgress(newProgress);
                // Only the final value 100 hides the bar, and nothing in this class shows it again
                // for later pages.
                if (newProgress == 100) {
                    idProgressBar.setVisibility(View.GONE);
                }
            }
        });

        idWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();  //html的title
                // An empty or null title leaves the current toolbar title in place.
                if(!TextUtils.isEmpty(title)) {
                    setToolBarTitle(true, title, false, 0, "", null);
                }
            }
        });

        idWebview.loadUrl(url);
    }


    class WebviewJsInterface {

        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void setToolbarTitle(final String title) {
            // The page calls this on the WebView's bridge thread; the toolbar changes on the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setToolBarTitle(true, title, false, 0, "", null);
                }
            });
        }

        @JavascriptInterface
        public void goToApplyFinancial() {
            Intent intent = new Intent(WebViewActivity.this, ApplyFinancialActivity.class);
            // Opens the form on top, leaving this web page below it in the back stack.
            startActivity(intent);
        }



    }

}
