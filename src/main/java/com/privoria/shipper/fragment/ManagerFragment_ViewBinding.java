/*
 * Wires twelve view fields of ManagerFragment to views in an inflated layout and clears them again
 * later. The constructor finds each view by id under source through Utils.findRequiredViewAsType,
 * which throws if the view is absent or is not of the expected class, so the layout must contain
 * all twelve ids. unbind sets every field to null and then clears the stored target, so the
 * binding can be released only once.
 */
package com.privoria.shipper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.privoria.shipper.R;

public class ManagerFragment_ViewBinding<T extends ManagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ManagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned under their names exactly as declared in the target, including
    // mangerSwipeRefresh. The quoted string names the field in any failure message.
    target.managerRecyclerview = Utils.findRequiredViewAsType(source, R.id.manager_recyclerview, "field 'managerRecyclerview'", RecyclerView.class);
    target.managerConvenientBanner = Utils.findRequiredViewAsType(source, R.id.manager_convenientBanner, "field 'managerConvenientBanner'", ConvenientBanner.class);
    target.mangerSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.manger_swipe_refresh, "field 'mangerSwipeRefresh'", SwipeRefreshLayout.class);
    target.managerMenuRecycler = Utils.findRequiredViewAsType(source, R.id.manager_menu_recycler, "field 'managerMenuRecycler'", RecyclerView.class);
    target.managerAdRecycler = Utils.findRequiredViewAsType(source, R.id.manager_ad_recycler, "field 'managerAdRecycler'", RecyclerView.class);
    target.goToMessage = Utils.findRequiredViewAsType(source, R.id.go_to_message, "field 'goToMessage'", ImageView.class);
    target.subUserList = Utils.findRequiredViewAsType(source, R.id.sub_user_list, "field 'subUserList'", TextView.class);
    target.notice1 = Utils.findRequiredViewAsType(source, R.id.notice1, "field 'notice1'", TextView.class);
    target.noticeTime1 = Utils.findRequiredViewAsType(source, R.id.notice_time1, "field 'noticeTime1'", TextView.class);
    target.notice2 = Utils.findRequiredViewAsType(source, R.id.notice2, "field 'notice2'", TextView.class);
    target.noticeTime2 = Utils.findRequiredViewAsType(source, R.id.notice_time2, "field 'noticeTime2'", TextView.class);
    target.goToNotice = Utils.findRequiredViewAsType(source, R.id.go_to_notice, "field 'goToNotice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds a null target and throws IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.managerRecyclerview = null;
    target.managerConvenientBanner = null;
    target.mangerSwipeRefresh = null;
    target.managerMenuRecycler = null;
    target.managerAdRecycler = null;
    target.goToMessage = null;
    target.subUserList = null;
    target.notice1 = null;
    target.noticeTime1 = null;
    target.notice2 = null;
    target.noticeTime2 = null;
    target.goToNotice = null;

    // Clearing target last is what allows the null check above to detect a second call.
    this.target = null;
  }
}
