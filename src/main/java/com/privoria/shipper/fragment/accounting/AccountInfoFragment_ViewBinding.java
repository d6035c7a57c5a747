/*
 * Connects AccountInfoFragment's list, refresh container and total text fields to views in an
 * inflated layout, checking each view's type, and nulls them again in unbind. The fragment's
 * handlers that touch these fields only work between binding and unbinding. A second unbind throws
 * IllegalStateException because target is cleared after the first.
 */
package com.privoria.shipper.fragment.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class AccountInfoFragment_ViewBinding<T extends AccountInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AccountInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail at bind time, not at the
    // first use.
    target.accountInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.account_info_recyclerview, "field 'accountInfoRecyclerview'", RecyclerView.class);
    target.accountInfoPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.account_info_ptr_classic_framelayout, "field 'accountInfoPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountInfoRecyclerview = null;
    target.accountInfoPtrClassicFramelayout = null;
    target.totalTitle = null;
    target.totalMoney = null;

    this.target = null;
  }
}
