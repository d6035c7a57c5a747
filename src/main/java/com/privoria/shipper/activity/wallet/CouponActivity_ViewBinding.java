/*
 * Resolves the eleven views CouponActivity marks with @BindView from the root view, in a different
 * order from their declarations. Each goes through findRequiredViewAsType, so a missing id or
 * wrong widget type fails at bind time with a message naming the field. No click listener is bound
 * here; the back layout's listener is set in CouponActivity.initToolbar.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Binding has to complete before initToolbar and initView run, because both use these fields
    // without null checks.
    target.toolbarBackLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_back_layout, "field 'toolbarBackLayout'", LinearLayout.class);
    target.leftRadioButton = Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'", RadioButton.class);
    target.rightRadioButton = Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.sendTablayout = Utils.findRequiredViewAsType(source, R.id.coupon_send_tablayout, "field 'sendTablayout'", TabLayout.class);
    target.sendViewpager = Utils.findRequiredViewAsType(source, R.id.coupon_send_viewpager, "field 'sendViewpager'", ViewPager.class);
    target.receiveTablayout = Utils.findRequiredViewAsType(source, R.id.coupon_receive_tablayout, "field 'receiveTablayout'", TabLayout.class);
    target.receiveViewpager = Utils.findRequiredViewAsType(source, R.id.coupon_receive_viewpager, "field 'receiveViewpager'", ViewPager.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.item_send_coupon_layout, "field 'sendLayout'", LinearLayout.class);
    target.receiveLayout = Utils.findRequiredViewAsType(source, R.id.item_receive_coupon_layout, "field 'receiveLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling this.target last makes a second unbind hit the null
    // check and throw, instead of clearing the fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to its views. Code that touches them,
    // such as the radio listener or the pager setup, must not run after unbind.
    target.toolbarBackLayout = null;
    target.leftRadioButton = null;
    target.rightRadioButton = null;
    target.radioGroup = null;
    target.searchLayout = null;
    target.sendTablayout = null;
    target.sendViewpager = null;
    target.receiveTablayout = null;
    target.receiveViewpager = null;
    target.sendLayout = null;
    target.receiveLayout = null;

    this.target = null;
  }
}
