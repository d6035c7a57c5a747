/*
 * Links SettingActivity's nine annotated view fields to views looked up by id in a source view,
 * and clears those links again. The constructor looks up each field with findRequiredViewAsType,
 * which also checks that the view has the expected type. Every row is bound as a LinearLayout
 * except the logout button, which is bound as a Button. unbind sets every field and the stored
 * target to null.
 */
package com.privoria.shipper.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled; it becomes null once unbind has run.
   */
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.accountDetail = Utils.findRequiredViewAsType(source, R.id.setting_account_detail, "field 'accountDetail'", LinearLayout.class);
    target.resetPassword = Utils.findRequiredViewAsType(source, R.id.setting_reset_password, "field 'resetPassword'", LinearLayout.class);
    // Both the set and change pay-password rows are bound here, and SettingActivity's loadData
    // later sets which of them is visible.
    target.setPayPassword = Utils.findRequiredViewAsType(source, R.id.setting_pay_password, "field 'setPayPassword'", LinearLayout.class);
    target.changePayPassword = Utils.findRequiredViewAsType(source, R.id.setting_change_pay_password, "field 'changePayPassword'", LinearLayout.class);
    target.bingPhone = Utils.findRequiredViewAsType(source, R.id.setting_bing_phone, "field 'bingPhone'", LinearLayout.class);
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.setting_login_out, "field 'loginOut'", Button.class);
    target.settingRecommendMan = Utils.findRequiredViewAsType(source, R.id.setting_recommend_man, "field 'settingRecommendMan'", LinearLayout.class);
    target.settingAddress = Utils.findRequiredViewAsType(source, R.id.setting_address, "field 'settingAddress'", LinearLayout.class);
    target.settingMore = Utils.findRequiredViewAsType(source, R.id.setting_more, "field 'settingMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountDetail = null;
    target.resetPassword = null;
    target.setPayPassword = null;
    target.changePayPassword = null;
    target.bingPhone = null;
    target.loginOut = null;
    target.settingRecommendMan = null;
    target.settingAddress = null;
    target.settingMore = null;

    this.target = null;
  }
}
