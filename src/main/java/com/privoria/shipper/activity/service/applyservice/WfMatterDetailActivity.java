/*
 * Shows a service page in a WebView and lets that page open the service application form. initView
 * builds the address from a base plus the intent's webviewUrl extra. initWebView then enables
 * JavaScript, registers two bridge objects, syncs cookies for the address and loads it while a
 * progress bar tracks the load.
 */
package com.privoria.shipper.activity.service.applyservice;

import android.os.Bundle;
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
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.h5.JsInterface;
import com.privoria.shipper.utils.CookieUtils;
import com.privoria.shipper.utils.LoginUtils;

public class WfMatterDetailActivity extends BaseActivity {

    @BindView(R.id.wf_progressBar)
    ProgressBar wfProgressBar;
    @BindView(R.id.wf_webview)
    WebView wfWebview;
    /**
     * Empty until initView runs; initWebView reads it, so initView must set it first.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"\u670d\u52a1\u7533\u8bf7",true,0,"\u6211\u7684",new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginUtils.goToActivity(WfMatterDetailActivity.this,ServiceListActivity.class,new Bundle());
            }
        });
    }

    @Override
    public void initView() {
        // If the extra is absent, getStringExtra returns null and Java concatenation appends the
        // text null to the base.
        url = BaseUrlApi.SERVICE + getIntent().getStringExtra("webviewUrl");

        initWebView();
    }

    @Override
    public void initLisener() {

    }

    //加载web
    private void initWebView() {

        WebSettings webSettings = wfWebview.getSettings();
        //缩放按钮的设置
        webSettings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小

        //添加js交互接口类
        wfWebview.addJavascriptInterface(new MatterInterface(), "applyService");
        // Pages reach these objects as window.applyService and window.javascript, and can call
        // only their methods marked @JavascriptInterface.
        wfWebview.addJavascriptInterface(new JsInterface(),"javascript");

        // Runs before loadUrl so that cookie setup for this address comes before the first
        // request.
        CookieUtils.synCookies(this,url);

        wfWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                wfProgressBar.setProgress(newProgress);
                // Once hidden at 100, the bar is never shown again for later navigations in this
                // WebView.
                if (newProgress == 100) {
                    wfProgressBar.setVisibility(View.GONE);
                }
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        wfWebview.setWebViewClient(new WebViewClient());
        wfWebview.loadUrl(url);
    }

    /**
     * 弹出页js交互类
     */
    class MatterInterface {

        @JavascriptInterface
        public void goToApplyService() {
            Bundle bundle = new Bundle();
            bundle.putString("toolbar_title", "\u670d\u52a1\u7533\u8bf7");

            LoginUtils.goToActivity(WfMatterDetailActivity.this, ApplyServiceActivity.class,bundle);
        }
    }

    @Override
    public int getLayoutId() {
            return R.layout.activity_wf_matter_detail;
        }
}
