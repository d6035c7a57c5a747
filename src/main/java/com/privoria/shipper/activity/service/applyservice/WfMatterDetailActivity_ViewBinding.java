/*
 * Finds the progress bar and web view of WfMatterDetailActivity's layout in the given source view
 * and stores them on the activity. unbind nulls both fields and the target, and a second unbind
 * call throws.
 */
package com.privoria.shipper.activity.service.applyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class WfMatterDetailActivity_ViewBinding<T extends WfMatterDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WfMatterDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the field named in the message if either id is absent or has another view type.
    target.wfProgressBar = Utils.findRequiredViewAsType(source, R.id.wf_progressBar, "field 'wfProgressBar'", ProgressBar.class);
    target.wfWebview = Utils.findRequiredViewAsType(source, R.id.wf_webview, "field 'wfWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wfProgressBar = null;
    target.wfWebview = null;

    this.target = null;
  }
}
