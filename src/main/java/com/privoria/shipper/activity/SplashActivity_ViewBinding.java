package com.privoria.shipper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Binds the 'splashImage' view of SplashActivity; the lookup throws if the layout lacks the id or
 * holds another view type.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  /**
   * Runs once the layout is in source. A missing or mistyped view fails here at bind time rather
   * than later as a null field.
   */
  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.splashImage = Utils.findRequiredViewAsType(source, R.id.splash_image, "field 'splashImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, so the same binding is never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view field and then the target drops every reference this binding holds.
    target.splashImage = null;

    this.target = null;
  }
}
