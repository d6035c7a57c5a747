/*
 * Connects HomeFragment's annotated view fields to views in an inflated layout and releases them
 * later. The constructor looks up each id in the source view and assigns the match to the target's
 * field. unbind sets the same fields back to null and forgets the target. Each instance may be
 * unbound once; a second call throws IllegalStateException.
 */
package com.privoria.shipper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.privoria.shipper.R;

/**
 * Generic over T extends HomeFragment, so an instance of a subclass can be bound through the same
 * set of fields.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set at construction and null after unbind; unbind checks it to catch a repeat call.
   */
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.homeConvenientBanner = Utils.findRequiredViewAsType(source, R.id.home_convenientBanner, "field 'homeConvenientBanner'", ConvenientBanner.class);
    target.goToDeal = Utils.findRequiredViewAsType(source, R.id.go_to_deal, "field 'goToDeal'", ImageView.class);
    target.homeGridView = Utils.findRequiredViewAsType(source, R.id.home_grid_view, "field 'homeGridView'", GridView.class);
    target.homeMessageCount = Utils.findRequiredViewAsType(source, R.id.home_message_count, "field 'homeMessageCount'", TextView.class);
    target.homeMessage1 = Utils.findRequiredViewAsType(source, R.id.home_message1, "field 'homeMessage1'", TextView.class);
    target.homeMessageTime1 = Utils.findRequiredViewAsType(source, R.id.home_message_time1, "field 'homeMessageTime1'", TextView.class);
    target.homeMessage2 = Utils.findRequiredViewAsType(source, R.id.home_message2, "field 'homeMessage2'", TextView.class);
    target.homeMessageTime2 = Utils.findRequiredViewAsType(source, R.id.home_message_time2, "field 'homeMessageTime2'", TextView.class);
    target.goToMessage = Utils.findRequiredViewAsType(source, R.id.go_to_message, "field 'goToMessage'", RelativeLayout.class);
    target.homeNoticeCount = Utils.findRequiredViewAsType(source, R.id.home_notice_count, "field 'homeNoticeCount'", TextView.class);
    target.homeNotice1 = Utils.findRequiredViewAsType(source, R.id.home_notice1, "field 'homeNotice1'", TextView.class);
    target.homeNoticeTime1 = Utils.findRequiredViewAsType(source, R.id.home_notice_time1, "field 'homeNoticeTime1'", TextView.class);
    target.homeNotice2 = Utils.findRequiredViewAsType(source, R.id.home_notice2, "field 'homeNotice2'", TextView.class);
    target.homeNoticeTime2 = Utils.findRequiredViewAsType(source, R.id.home_notice_time2, "field 'homeNoticeTime2'", TextView.class);
    target.goToNotice = Utils.findRequiredViewAsType(source, R.id.go_to_notice, "field 'goToNotice'", RelativeLayout.class);
    target.homeNews1 = Utils.findRequiredViewAsType(source, R.id.home_news1, "field 'homeNews1'", TextView.class);
    target.homeNewsTime1 = Utils.findRequiredViewAsType(source, R.id.home_news_time1, "field 'homeNewsTime1'", TextView.class);
    target.homeNews2 = Utils.findRequiredViewAsType(source, R.id.home_news2, "field 'homeNews2'", TextView.class);
    target.homeNewsTime2 = Utils.findRequiredViewAsType(source, R.id.home_news_time2, "field 'homeNewsTime2'", TextView.class);
    target.goToNews = Utils.findRequiredViewAsType(source, R.id.go_to_news, "field 'goToNews'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the fragment's references to the views while the fragment itself
    // lives on. After this, HomeFragment code that reads these fields sees null.
    target.homeConvenientBanner = null;
    target.goToDeal = null;
    target.homeGridView = null;
    target.homeMessageCount = null;
    target.homeMessage1 = null;
    target.homeMessageTime1 = null;
    target.homeMessage2 = null;
    target.homeMessageTime2 = null;
    target.goToMessage = null;
    target.homeNoticeCount = null;
    target.homeNotice1 = null;
    target.homeNoticeTime1 = null;
    target.homeNotice2 = null;
    target.homeNoticeTime2 = null;
    target.goToNotice = null;
    target.homeNews1 = null;
    target.homeNewsTime1 = null;
    target.homeNews2 = null;
    target.homeNewsTime2 = null;
    target.goToNews = null;

    // Clearing target last makes any later unbind fail the null check above.
    this.target = null;
  }
}
