/*
 * Connects the two @BindView fields of AccountInfoActivity. The constructor looks up each view by
 * id inside the source view and writes it into the activity's field; unbind clears both fields
 * again.
 */
package com.privoria.shipper.activity.service.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AccountInfoActivity_ViewBinding<T extends AccountInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This is a required lookup. If the id is missing or the view has a different class,
    // ButterKnife throws an exception instead of leaving the field null.
    target.accountInfoTablayout = Utils.findRequiredViewAsType(source, R.id.account_info_tablayout, "field 'accountInfoTablayout'", TabLayout.class);
    target.accountInfoViewpager = Utils.findRequiredViewAsType(source, R.id.account_info_viewpager, "field 'accountInfoViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here with an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountInfoTablayout = null;
    target.accountInfoViewpager = null;

    this.target = null;
  }
}
