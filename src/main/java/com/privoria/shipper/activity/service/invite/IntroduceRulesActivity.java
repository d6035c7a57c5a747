/*
 * Shows the rules page for introducing customers in a WebView and can take the user on to
 * IntroduceClientActivity. The "isHidden" Intent extra decides whether the button that opens that
 * screen is shown. The page address is fixed, cookies for it are synced before loading, and a
 * progress bar follows loading until it reaches 100. Links with an http or https scheme are loaded
 * in the same WebView, and any other scheme is handed to the system as a view Intent.
 */
package com.privoria.shipper.activity.service.invite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.utils.CookieUtils;

// 介绍客户规则
public class IntroduceRulesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.introduce_progressBar)
    ProgressBar introduceProgressBar;
    @BindView(R.id.introduce_webview)
    WebView introduceWebview;
    @BindView(R.id.go_to_introduce)
    TextView goToIntroduce;
    /**
     * Uses the same protocol page as InviteFriendsActivity but with id=1, so the server can return
     * the introduce rules instead of the invite rules.
     */
    private String url = BaseUrlApi.SERVICE + "/invitation_protocol.jsp?id=1";
    private boolean isHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "介绍客户规则", false, 0, null, null);//标题
    }

    @Override
    public void initView() {
        // A missing extra reads as false, so the button is shown unless the caller passes true.
        isHidden = getIntent().getBooleanExtra("isHidden", false);
        if (isHidden) {//隐藏介绍客户
            goToIntroduce.setVisibility(View.GONE);
        } else {
            goToIntroduce.setVisibility(View.VISIBLE);
        }
        initWebView();
    }


    private void initWebView() {
        WebSettings settings = introduceWebview.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);//支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        // Cookies are synced before loadUrl at the end of this method, so the first page request
        // already carries them.
        CookieUtils.synCookies(this, url);//同步cookie
        introduceWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                introduceProgressBar.setProgress(newProgress);
                // The bar is only ever hidden, never shown again, so a later page load in the same
                // WebView runs without a visible progress bar.
                if (newProgress == 100) {
                    introduceProgressBar.setVisibility(View.GONE);
                }
            }
        });
        introduceWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                // 否则交给系统处理
                else {
                    // If no installed app handles the scheme, the link is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
        introduceWebview.loadUrl(url);
    }

    @Override
    public void initLisener() {
        goToIntroduce.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_introduce:// 去介绍
                // Opens the introduce form as a new screen on top of this one, and this screen is
                // not finished.
                startActivity(new Intent(this, IntroduceClientActivity.class));
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_rules;
    }
}
