/*
 * Looks up the progress bar and the WebView by id in the inflated view and assigns them to an
 * AboutUsActivity's fields; unbind clears both fields and the target reference.
 * Utils.findRequiredViewAsType throws when an id is absent or its view is of another type, so the
 * layout must hold both.
 */
package com.privoria.shipper.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.aboutUsProgress = Utils.findRequiredViewAsType(source, R.id.about_us_progress, "field 'aboutUsProgress'", ProgressBar.class);
    target.aboutUsWebview = Utils.findRequiredViewAsType(source, R.id.about_us_webview, "field 'aboutUsWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutUsProgress = null;
    target.aboutUsWebview = null;

    this.target = null;
  }
}
