/*
 * Connects each view field of PublishSupplyActivity to its view inside a source view and clears
 * those fields again on unbind. The constructor looks each view up by id with
 * Utils.findRequiredViewAsType, casts it to the given class, and names the field in the text
 * passed for error messages. The target reference doubles as the bound state, so unbind may run
 * only once per binding.
 */
package com.privoria.shipper.activity.service.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Generic in T so the same binding can serve PublishSupplyActivity or any subclass of it.
 */
public class PublishSupplyActivity_ViewBinding<T extends PublishSupplyActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * Every listed id must exist in source with a compatible view class. A required lookup that
   * finds nothing or the wrong type fails instead of leaving the field null.
   */
  @UiThread
  public PublishSupplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.publishSupplyGoodsName = Utils.findRequiredViewAsType(source, R.id.publish_supply_goods_name, "field 'publishSupplyGoodsName'", EditText.class);
    target.publishSupplyGoodsType = Utils.findRequiredViewAsType(source, R.id.publish_supply_goods_type, "field 'publishSupplyGoodsType'", TextView.class);
    target.publishSupplyGoodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.publish_supply_goods_type_layout, "field 'publishSupplyGoodsTypeLayout'", LinearLayout.class);
    target.publishSupplyStartArea = Utils.findRequiredViewAsType(source, R.id.publish_supply_start_area, "field 'publishSupplyStartArea'", TextView.class);
    target.publishSupplyStartAreaLayout = Utils.findRequiredViewAsType(source, R.id.publish_supply_start_area_layout, "field 'publishSupplyStartAreaLayout'", LinearLayout.class);
    target.publishSupplyEndArea = Utils.findRequiredViewAsType(source, R.id.publish_supply_end_area, "field 'publishSupplyEndArea'", TextView.class);
    target.publishSupplyEndAreaLayout = Utils.findRequiredViewAsType(source, R.id.publish_supply_end_area_layout, "field 'publishSupplyEndAreaLayout'", LinearLayout.class);
    target.publishSupplyTime = Utils.findRequiredViewAsType(source, R.id.publish_supply_time, "field 'publishSupplyTime'", TextView.class);
    target.publishSupplyTimeLayout = Utils.findRequiredViewAsType(source, R.id.publish_supply_time_layout, "field 'publishSupplyTimeLayout'", LinearLayout.class);
    target.publishSupplyContactPerson = Utils.findRequiredViewAsType(source, R.id.publish_supply_contact_person, "field 'publishSupplyContactPerson'", EditText.class);
    target.publishSupplyContactPhone = Utils.findRequiredViewAsType(source, R.id.publish_supply_contact_phone, "field 'publishSupplyContactPhone'", EditText.class);
    target.publishSupplyShipper = Utils.findRequiredViewAsType(source, R.id.publish_supply_shipper, "field 'publishSupplyShipper'", TextView.class);
    target.publishSupplyRemark = Utils.findRequiredViewAsType(source, R.id.publish_supply_remark, "field 'publishSupplyRemark'", EditText.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.publish_supply_save_button, "field 'saveButton'", Button.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.publish_supply_submit_button, "field 'submitButton'", Button.class);
    target.publishSupplyTypeName = Utils.findRequiredViewAsType(source, R.id.publish_supply_type_name, "field 'publishSupplyTypeName'", TextView.class);
    target.publishSupplyWeight = Utils.findRequiredViewAsType(source, R.id.publish_supply_weight, "field 'publishSupplyWeight'", EditText.class);
    target.publishSupplyWeightUnit = Utils.findRequiredViewAsType(source, R.id.publish_supply_weight_unit, "field 'publishSupplyWeightUnit'", TextView.class);
    target.publishSupplyTypeLayout = Utils.findRequiredViewAsType(source, R.id.publish_supply_type_layout, "field 'publishSupplyTypeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so that the null check and the clearing work on the same
    // reference.
    T target = this.target;
    // A second unbind throws here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so any field added to the binding must
    // be added to both lists.
    target.publishSupplyGoodsName = null;
    target.publishSupplyGoodsType = null;
    target.publishSupplyGoodsTypeLayout = null;
    target.publishSupplyStartArea = null;
    target.publishSupplyStartAreaLayout = null;
    target.publishSupplyEndArea = null;
    target.publishSupplyEndAreaLayout = null;
    target.publishSupplyTime = null;
    target.publishSupplyTimeLayout = null;
    target.publishSupplyContactPerson = null;
    target.publishSupplyContactPhone = null;
    target.publishSupplyShipper = null;
    target.publishSupplyRemark = null;
    target.saveButton = null;
    target.submitButton = null;
    target.publishSupplyTypeName = null;
    target.publishSupplyWeight = null;
    target.publishSupplyWeightUnit = null;
    target.publishSupplyTypeLayout = null;

    // Clearing target marks the binding as released, which makes any later unbind call throw.
    this.target = null;
  }
}
