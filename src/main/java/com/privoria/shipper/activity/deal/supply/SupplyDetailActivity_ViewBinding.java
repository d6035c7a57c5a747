/*
 * Binds the detail screen's sixteen view fields from a root view by their ids, and clears the same
 * fields when unbind is called.
 */
package com.privoria.shipper.activity.deal.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class SupplyDetailActivity_ViewBinding<T extends SupplyDetailActivity> implements Unbinder {
  /**
   * Screen whose fields are bound; it is set to null by unbind, and a null value marks the
   * bindings as already cleared.
   */
  protected T target;

  @UiThread
  public SupplyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class, and the quoted field text names the field in that error.
    target.supplyDetailStartArea = Utils.findRequiredViewAsType(source, R.id.supply_detail_start_area, "field 'supplyDetailStartArea'", TextView.class);
    target.supplyDetailEndArea = Utils.findRequiredViewAsType(source, R.id.supply_detail_end_area, "field 'supplyDetailEndArea'", TextView.class);
    target.supplyDetailTime = Utils.findRequiredViewAsType(source, R.id.supply_detail_time, "field 'supplyDetailTime'", TextView.class);
    target.supplyDetailDistance = Utils.findRequiredViewAsType(source, R.id.supply_detail_distance, "field 'supplyDetailDistance'", TextView.class);
    target.supplyDetailDistanceUnit = Utils.findRequiredViewAsType(source, R.id.supply_detail_distance_unit, "field 'supplyDetailDistanceUnit'", TextView.class);
    target.supplyDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.supply_detail_goods_name, "field 'supplyDetailGoodsName'", TextView.class);
    target.supplyDetailGoodsType = Utils.findRequiredViewAsType(source, R.id.supply_detail_goods_type, "field 'supplyDetailGoodsType'", TextView.class);
    target.supplyDetailGoodsWeight = Utils.findRequiredViewAsType(source, R.id.supply_detail_goods_weight, "field 'supplyDetailGoodsWeight'", TextView.class);
    target.supplyDetailGoodsUnit = Utils.findRequiredViewAsType(source, R.id.supply_detail_goods_unit, "field 'supplyDetailGoodsUnit'", TextView.class);
    target.supplyDetailSender = Utils.findRequiredViewAsType(source, R.id.supply_detail_sender, "field 'supplyDetailSender'", TextView.class);
    target.supplyDetailManagerAddress = Utils.findRequiredViewAsType(source, R.id.supply_detail_manager_address, "field 'supplyDetailManagerAddress'", TextView.class);
    target.supplyDetailContactPerson = Utils.findRequiredViewAsType(source, R.id.supply_detail_contact_person, "field 'supplyDetailContactPerson'", TextView.class);
    target.supplyDetailPhone = Utils.findRequiredViewAsType(source, R.id.supply_detail_phone, "field 'supplyDetailPhone'", TextView.class);
    target.supplyDetailRemark = Utils.findRequiredViewAsType(source, R.id.supply_detail_remark, "field 'supplyDetailRemark'", TextView.class);
    // Unlike the other fields, this view is cast to Button and the next one to LinearLayout, so
    // the layout must declare matching view types.
    target.supplyDetailGoToMap = Utils.findRequiredViewAsType(source, R.id.supply_detail_go_to_map, "field 'supplyDetailGoToMap'", Button.class);
    target.supplyDetailCall = Utils.findRequiredViewAsType(source, R.id.supply_detail_call, "field 'supplyDetailCall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so any later access to them
    // sees null.
    target.supplyDetailStartArea = null;
    target.supplyDetailEndArea = null;
    target.supplyDetailTime = null;
    target.supplyDetailDistance = null;
    target.supplyDetailDistanceUnit = null;
    target.supplyDetailGoodsName = null;
    target.supplyDetailGoodsType = null;
    target.supplyDetailGoodsWeight = null;
    target.supplyDetailGoodsUnit = null;
    target.supplyDetailSender = null;
    target.supplyDetailManagerAddress = null;
    target.supplyDetailContactPerson = null;
    target.supplyDetailPhone = null;
    target.supplyDetailRemark = null;
    target.supplyDetailGoToMap = null;
    target.supplyDetailCall = null;

    this.target = null;
  }
}
