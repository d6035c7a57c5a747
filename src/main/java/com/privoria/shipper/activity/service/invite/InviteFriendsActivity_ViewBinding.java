/*
 * Butter Knife binding for InviteFriendsActivity. The constructor looks up the progress bar and
 * WebView and stores them in the activity. unbind nulls both fields and the activity reference.
 */
package com.privoria.shipper.activity.service.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * 邀请朋友ViewBinding
 */

public class InviteFriendsActivity_ViewBinding<T extends InviteFriendsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if the id is not in source, and the quoted field name appears in the error.
    target.inviteProgressBar = Utils.findRequiredViewAsType(source, R.id.invite_progressBar, "field 'inviteProgressBar'", ProgressBar.class);
    target.inviteWebview = Utils.findRequiredViewAsType(source, R.id.invite_webview, "field 'inviteWebview'", WebView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than running again, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inviteProgressBar = null;
    target.inviteWebview = null;

    this.target = null;
  }
}
