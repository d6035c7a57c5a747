/*
 * Butter Knife binding for IntroduceRulesActivity. The constructor finds the progress bar, WebView
 * and button in the root view and assigns them to the activity's fields. unbind sets them back to
 * null and drops the activity.
 */
package com.privoria.shipper.activity.service.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * 介绍客户规则ViewBinding
 */

public class IntroduceRulesActivity_ViewBinding<T extends IntroduceRulesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntroduceRulesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is fetched by id and cast to the given class, and the quoted field name appears in
    // the error if it is absent.
    target.introduceProgressBar = Utils.findRequiredViewAsType(source, R.id.introduce_progressBar,"field 'introduceProgressBar'", ProgressBar.class);
    target.introduceWebview = Utils.findRequiredViewAsType(source, R.id.introduce_webview,"field 'introduceWebview'", WebView.class);
    target.goToIntroduce = Utils.findRequiredViewAsType(source, R.id.go_to_introduce,"field 'goToIntroduce'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.introduceProgressBar = null;
    target.introduceWebview = null;
    target.goToIntroduce = null;

    this.target = null;
  }
}
