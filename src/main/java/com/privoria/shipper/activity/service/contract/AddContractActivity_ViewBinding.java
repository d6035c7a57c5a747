/*
 * Ties AddContractActivity's eight annotated widget fields to views found by id under a root view,
 * and clears them again on unbind. Butter Knife's findRequiredViewAsType throws when an id is
 * missing or the view has another class. The layout must therefore contain all eight ids with
 * matching types. unbind nulls each field and then the target, and a second call throws
 * IllegalStateException.
 */
package com.privoria.shipper.activity.service.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privoria.shipper.R;

public class AddContractActivity_ViewBinding<T extends AddContractActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddContractActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The binding order here differs from the declaration order in the activity, which does no
    // harm because each assignment stands alone.
    target.contractSaveButton = Utils.findRequiredViewAsType(source, R.id.contract_save_button, "field 'contractSaveButton'", Button.class);
    target.contractSubmitButton = Utils.findRequiredViewAsType(source, R.id.contract_submit_button, "field 'contractSubmitButton'", Button.class);
    target.contractCompanyName = Utils.findRequiredViewAsType(source, R.id.contract_company_name, "field 'contractCompanyName'", EditText.class);
    target.contractNumber = Utils.findRequiredViewAsType(source, R.id.contract_number, "field 'contractNumber'", EditText.class);
    target.contractStartTime = Utils.findRequiredViewAsType(source, R.id.contract_start_time, "field 'contractStartTime'", TextView.class);
    target.contractEndTime = Utils.findRequiredViewAsType(source, R.id.contract_end_time, "field 'contractEndTime'", TextView.class);
    target.contractMoney = Utils.findRequiredViewAsType(source, R.id.contract_money, "field 'contractMoney'", TextView.class);
    target.contractAddPhotos = Utils.findRequiredViewAsType(source, R.id.contract_add_photos, "field 'contractAddPhotos'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the target is nulled only at the end, after all eight
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contractSaveButton = null;
    target.contractSubmitButton = null;
    target.contractCompanyName = null;
    target.contractNumber = null;
    target.contractStartTime = null;
    target.contractEndTime = null;
    target.contractMoney = null;
    target.contractAddPhotos = null;

    this.target = null;
  }
}
