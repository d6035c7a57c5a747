/*
 * Butter Knife binding for WebViewActivity. The constructor finds the progress bar and the web
 * view in the given root view by id and stores them in the activity's fields. unbind sets both
 * back to null and drops the target.
 */
package com.privoria.shipper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.idProgressBar = Utils.findRequiredViewAsType(source, R.id.id_progressBar, "field 'idProgressBar'", ProgressBar.class);
    target.idWebview = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'idWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idProgressBar = null;
    target.idWebview = null;

    this.target = null;
  }
}
