/*
 * Connects ContractDetailActivity's six view fields to its layout and clears them again. The
 * constructor finds each view in source by id, checks its type and assigns it to target. unbind
 * nulls the same fields and drops target, so calling it twice throws IllegalStateException.
 */
package com.privoria.shipper.activity.service.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * target is held from construction until unbind clears it.
 */
public class ContractDetailActivity_ViewBinding<T extends ContractDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContractDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or wrongly typed view stops construction, and the error names the field given in
    // quotes.
    target.contractDetailDraweeName = Utils.findRequiredViewAsType(source, R.id.contract_detail_drawee_name, "field 'contractDetailDraweeName'", TextView.class);
    target.contractDetailDraweeId = Utils.findRequiredViewAsType(source, R.id.contract_detail_drawee_id, "field 'contractDetailDraweeId'", TextView.class);
    target.contractDetailBeginDate = Utils.findRequiredViewAsType(source, R.id.contract_detail_begin_date, "field 'contractDetailBeginDate'", TextView.class);
    target.contractDetailEndDate = Utils.findRequiredViewAsType(source, R.id.contract_detail_end_date, "field 'contractDetailEndDate'", TextView.class);
    target.contractDetailMoney = Utils.findRequiredViewAsType(source, R.id.contract_detail_money, "field 'contractDetailMoney'", TextView.class);
    target.contractDetailPhotos = Utils.findRequiredViewAsType(source, R.id.contract_detail_photos, "field 'contractDetailPhotos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check makes a repeated unbind fail instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contractDetailDraweeName = null;
    target.contractDetailDraweeId = null;
    target.contractDetailBeginDate = null;
    target.contractDetailEndDate = null;
    target.contractDetailMoney = null;
    target.contractDetailPhotos = null;

    this.target = null;
  }
}
