/*
 * Shows the invite-friends rules page in a WebView and lets that page start a share of the user's
 * personal invitation link. The user id and contact name come from shared preferences in initView
 * and are used only when a share is built. The page calls goToShare through the JavaScript bridge
 * registered as "share". That method opens the share board on the main thread with QQ, WEIXIN and
 * WEIXIN_CIRCLE as targets. The share result reaches umShareListener, which logs a success and
 * shows a toast on error or cancel. The toolbar action opens the invite record list.
 */
package com.privoria.shipper.activity.service.invite;

import android.content.Intent;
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
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.utils.CookieUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

// 邀请好友
public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.invite_progressBar)
    ProgressBar inviteProgressBar;
    @BindView(R.id.invite_webview)
    WebView inviteWebview;
    /**
     * Loads the same protocol page as the rules screen but with id=2.
     */
    private String url = BaseUrlApi.SERVICE + "/invitation_protocol.jsp?id=2";//邀请好友规则路径
    private String userId;//用户Id
    private String name;//用户名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        // The toolbar action passes isHidden=true to the record list screen.
        setToolBarTitle(true, "邀请好友", true, R.mipmap.accounting_bill, "记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InviteFriendsActivity.this, AgencyInviteListActivity.class);
                intent.putExtra("isHidden", true);
                startActivity(intent);
            }
        });//标题 、描述、  是否显示描述、描述图标
    }

    @Override
    public void initView() {
        // Both values are read once here. A missing key gives null, and string concatenation then
        // writes the text "null" into the share URL or title.
        userId = ShipperApplication.mSharedPreferences.getString("shipperUserId", null);
        name = ShipperApplication.mSharedPreferences.getString("contractName", null);
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = inviteWebview.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);//支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript on the loaded page reaches goToShare as share.goToShare(). Because it is
        // registered before loadUrl, the first page load can already use it.
        inviteWebview.addJavascriptInterface(new shareInterface(), "share");// js调用分享
        CookieUtils.synCookies(this, url);//同步cookie
        inviteWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                inviteProgressBar.setProgress(newProgress);
                // The bar is hidden once loading reaches 100, and nothing in this class shows it
                // again.
                if (newProgress == 100) {
                    inviteProgressBar.setVisibility(View.GONE);
                }
            }
        });
        inviteWebview.setWebViewClient(new WebViewClient());
        inviteWebview.loadUrl(url);
    }

    /**
     * Receives the outcome of the share opened by goToShare: success is only logged, while error
     * and cancel each show a short toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("platform    >>>>  %s", platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.shortToast("分享失败");
            // The error message is logged only when a throwable is supplied, so a null t still
            // gives the toast but no log line.
            if (t != null) {
                Logger.d("throw:  >>>  %s", t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.shortToast("分享取消了");
        }
    };

    // 分享Js交互
    public class shareInterface {
        @JavascriptInterface
        public void goToShare() {
            // The page calls this on the WebView's bridge thread; the share board opens on the
            // main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The link puts the stored userId in the query string, so each user shares an
                    // address that names them.
                    String url = BaseUrlApi.SERVICE + "/m/invitation/invitationInfo/toInvitationPage.page?userId=" + userId;
                    // The title starts with the stored contact name followed by the share_title
                    // string resource.
                    String title = name + getResources().getString(R.string.share_title);
                    String content = getResources().getString(R.string.share_content);
                    // The board lists only QQ, WEIXIN and WEIXIN_CIRCLE. Each share uses the same
                    // text, title, image and link, and the result goes to umShareListener.
                    new ShareAction(InviteFriendsActivity.this)
                            .withText(content)
                            .withTitle(title)
                            .withMedia(new UMImage(InviteFriendsActivity.this, R.mipmap.icon_um_share_logo_pxdj))
                            .withTargetUrl(url)
                            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .open();
                }
            });
        }

    }

    private ShareBoardlistener umShareBoardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            String url = BaseUrlApi.SERVICE + "/m/invitation/invitationInfo/toInvitationPage.page?userId=" + userId;
            if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                new ShareAction(InviteFriendsActivity.this)
                        .withTitle("天河快运APP下载注册公司，免费代理记账。介绍客户得1000元/次，邀请好友得800元/次。")
                        .withMedia(new UMImage(InviteFriendsActivity.this, R.mipmap.icon_um_share_logo))
                        .withTargetUrl(url)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .share();
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                new ShareAction(InviteFriendsActivity.this)
                        .withText(getResources().getString(R.string.share_content))
                        .withTitle(getResources().getString(R.string.share_title))
                        .withMedia(new UMImage(InviteFriendsActivity.this, R.mipmap.icon_um_share_logo))
                        .withTargetUrl(url)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .share();
            } else if (share_media == SHARE_MEDIA.QQ) {
                new ShareAction(InviteFriendsActivity.this)
                        .withText(getResources().getString(R.string.share_content))
                        .withTitle(getResources().getString(R.string.share_title))
                        .withMedia(new UMImage(InviteFriendsActivity.this, R.mipmap.icon_um_share_logo))
                        .withTargetUrl(url)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .share();
            }
        }
    };


    @Override
    public void initLisener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }
}
