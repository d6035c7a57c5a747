/*
 * Finds the title, date and body TextViews of NewsDetailActivity by id in the given view and
 * stores them in the activity's fields. unbind clears all three fields and works once; a second
 * call throws IllegalStateException.
 */
package com.privoria.shipper.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

@SuppressWarnings("ConstantConditions")
public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null.
   */
  protected T target;

  @UiThread
  public NewsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field description when the id is missing from source or is not a
    // TextView.
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    target.newsDetail = Utils.findRequiredViewAsType(source, R.id.news_detail, "field 'newsDetail'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls this.target, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsTitle = null;
    target.newsDate = null;
    target.newsDetail = null;

    this.target = null;
  }
}
