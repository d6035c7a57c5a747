/*
 * Wires the views of a DealActivity layout into the activity's fields and clears them again. The
 * constructor takes a target activity and a root view, looks up each view by its resource id and
 * stores it, typed, in the matching field of the target. unbind reverses this by nulling every
 * field and then dropping the binding's own reference to the target. The target field doubles as
 * the state flag, so unbind can run only once per binding. The fields cover a tab layout, a
 * drawer, and five search panels: all-line, line, all-car, car and order.
 */
package com.privoria.shipper.activity.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * Because the binding writes straight into target.field, each of these fields must be non-private
 * in DealActivity. The type parameter lets the same binding serve a subclass of DealActivity.
 */
public class DealActivity_ViewBinding<T extends DealActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  protected T target;

  /**
   * Must run on the UI thread. Lookups run top to bottom, and each throws if its id is absent
   * under source or the view found is not of the requested class. A failure therefore leaves the
   * target partly bound. For example, if R.id.all_line_unit is missing, every field from
   * dealTabLayout through allLineGoodsWeight is already set, while allLineUnit and every field
   * after it keep their old values.
   */
  @UiThread
  public DealActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception message. The lookup itself uses the
    // R.id value, so renaming a field means updating both the assignment and this label.
    target.dealTabLayout = Utils.findRequiredViewAsType(source, R.id.deal_tab_layout, "field 'dealTabLayout'", TabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.searchViewLayout = Utils.findRequiredViewAsType(source, R.id.search_view_layout, "field 'searchViewLayout'", LinearLayout.class);
    // Each search panel is fetched as a FrameLayout, so the layout must declare these five ids on
    // FrameLayout or a subclass of it.
    target.allLineSearchView = Utils.findRequiredViewAsType(source, R.id.all_line_search_view, "field 'allLineSearchView'", FrameLayout.class);
    target.lineSearchView = Utils.findRequiredViewAsType(source, R.id.line_search_view, "field 'lineSearchView'", FrameLayout.class);
    target.allCarSearchView = Utils.findRequiredViewAsType(source, R.id.all_car_search_view, "field 'allCarSearchView'", FrameLayout.class);
    target.carSearchView = Utils.findRequiredViewAsType(source, R.id.car_search_view, "field 'carSearchView'", FrameLayout.class);
    target.orderSearchView = Utils.findRequiredViewAsType(source, R.id.order_search_view, "field 'orderSearchView'", FrameLayout.class);
    // In the all-line panel, only the weight and company inputs are EditText; the other values are
    // read as TextView. Changing a widget's class in the layout requires changing the class
    // argument here, or the lookup throws.
    target.allLineStartArea = Utils.findRequiredViewAsType(source, R.id.all_line_start_area, "field 'allLineStartArea'", TextView.class);
    target.allLineEndArea = Utils.findRequiredViewAsType(source, R.id.all_line_end_area, "field 'allLineEndArea'", TextView.class);
    target.allLineGoodsType = Utils.findRequiredViewAsType(source, R.id.all_line_goods_type, "field 'allLineGoodsType'", TextView.class);
    target.allLineGoodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.all_line_goods_type_layout, "field 'allLineGoodsTypeLayout'", LinearLayout.class);
    target.allLineGoodsWeight = Utils.findRequiredViewAsType(source, R.id.all_line_goods_weight, "field 'allLineGoodsWeight'", EditText.class);
    target.allLineUnit = Utils.findRequiredViewAsType(source, R.id.all_line_unit, "field 'allLineUnit'", TextView.class);
    target.allLineGoodsTransport = Utils.findRequiredViewAsType(source, R.id.all_line_goods_transport, "field 'allLineGoodsTransport'", TextView.class);
    target.allLineGoodsTransportLayout = Utils.findRequiredViewAsType(source, R.id.all_line_goods_transport_layout, "field 'allLineGoodsTransportLayout'", LinearLayout.class);
    // The field name and the id differ here (allLineCompanyName against all_line_company), so grep
    // for the id, not the field name, when tracing this view in the layout.
    target.allLineCompanyName = Utils.findRequiredViewAsType(source, R.id.all_line_company, "field 'allLineCompanyName'", EditText.class);
    target.allLineResetButton = Utils.findRequiredViewAsType(source, R.id.all_line_reset_button, "field 'allLineResetButton'", Button.class);
    target.allLineSearchButton = Utils.findRequiredViewAsType(source, R.id.all_line_search_button, "field 'allLineSearchButton'", Button.class);
    // The line panel's ids carry a search_line_ prefix while its fields use a line prefix. The
    // start area, end area and company fields all follow that mapping.
    target.lineStartArea = Utils.findRequiredViewAsType(source, R.id.search_line_start_area, "field 'lineStartArea'", TextView.class);
    target.lineEndArea = Utils.findRequiredViewAsType(source, R.id.search_line_end_area, "field 'lineEndArea'", TextView.class);
    target.lineCompanyName = Utils.findRequiredViewAsType(source, R.id.search_line_company, "field 'lineCompanyName'", EditText.class);
    target.lineResetButton = Utils.findRequiredViewAsType(source, R.id.line_reset_button, "field 'lineResetButton'", Button.class);
    target.lineSearchButton = Utils.findRequiredViewAsType(source, R.id.line_search_button, "field 'lineSearchButton'", Button.class);
    // The all-car panel pairs each chooser TextView (type, length, transport) with a LinearLayout
    // row bound under a _layout id. The start and end times are plain TextViews, and the licence
    // entry is an EditText.
    target.allCarStartArea = Utils.findRequiredViewAsType(source, R.id.all_car_start_area, "field 'allCarStartArea'", TextView.class);
    target.allCarEndArea = Utils.findRequiredViewAsType(source, R.id.all_car_end_area, "field 'allCarEndArea'", TextView.class);
    target.allCarType = Utils.findRequiredViewAsType(source, R.id.all_car_type, "field 'allCarType'", TextView.class);
    target.allCarTypeLayout = Utils.findRequiredViewAsType(source, R.id.all_car_type_layout, "field 'allCarTypeLayout'", LinearLayout.class);
    target.allCarLength = Utils.findRequiredViewAsType(source, R.id.all_car_length, "field 'allCarLength'", TextView.class);
    target.allCarLengthLayout = Utils.findRequiredViewAsType(source, R.id.all_car_length_layout, "field 'allCarLengthLayout'", LinearLayout.class);
    target.allCarLicense = Utils.findRequiredViewAsType(source, R.id.all_car_license, "field 'allCarLicense'", EditText.class);
    target.allCarTransport = Utils.findRequiredViewAsType(source, R.id.all_car_transport, "field 'allCarTransport'", TextView.class);
    target.allCarTransportLayout = Utils.findRequiredViewAsType(source, R.id.all_car_transport_layout, "field 'allCarTransportLayout'", LinearLayout.class);
    target.allCarStartTime = Utils.findRequiredViewAsType(source, R.id.all_car_start_time, "field 'allCarStartTime'", TextView.class);
    target.allCarEndTime = Utils.findRequiredViewAsType(source, R.id.all_car_end_time, "field 'allCarEndTime'", TextView.class);
    target.allCarResetButton = Utils.findRequiredViewAsType(source, R.id.all_car_reset_button, "field 'allCarResetButton'", Button.class);
    target.allCarSearchButton = Utils.findRequiredViewAsType(source, R.id.all_car_search_button, "field 'allCarSearchButton'", Button.class);
    // carCollectLayout is looked up under car_collect_type_layout, which again does not match its
    // field name.
    target.carStartArea = Utils.findRequiredViewAsType(source, R.id.car_start_area, "field 'carStartArea'", TextView.class);
    target.carEndArea = Utils.findRequiredViewAsType(source, R.id.car_end_area, "field 'carEndArea'", TextView.class);
    target.carLicense = Utils.findRequiredViewAsType(source, R.id.car_license, "field 'carLicense'", EditText.class);
    target.carCollectLayout = Utils.findRequiredViewAsType(source, R.id.car_collect_type_layout, "field 'carCollectLayout'", LinearLayout.class);
    target.carCollectType = Utils.findRequiredViewAsType(source, R.id.car_collect_type, "field 'carCollectType'", TextView.class);
    target.carResetButton = Utils.findRequiredViewAsType(source, R.id.car_reset_button, "field 'carResetButton'", Button.class);
    target.carSearchButton = Utils.findRequiredViewAsType(source, R.id.car_search_button, "field 'carSearchButton'", Button.class);
    // Like the all-car panel, the order panel pairs its time, state, type and source values with
    // their surrounding LinearLayouts.
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'orderTimeLayout'", LinearLayout.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.orderStateLayout = Utils.findRequiredViewAsType(source, R.id.order_state_layout, "field 'orderStateLayout'", LinearLayout.class);
    target.orderStartArea = Utils.findRequiredViewAsType(source, R.id.order_start_area, "field 'orderStartArea'", TextView.class);
    target.orderEndArea = Utils.findRequiredViewAsType(source, R.id.order_end_area, "field 'orderEndArea'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.order_type_layout, "field 'orderTypeLayout'", LinearLayout.class);
    target.orderSource = Utils.findRequiredViewAsType(source, R.id.order_source, "field 'orderSource'", TextView.class);
    target.orderSourceLayout = Utils.findRequiredViewAsType(source, R.id.order_source_layout, "field 'orderSourceLayout'", LinearLayout.class);
    target.orderResetButton = Utils.findRequiredViewAsType(source, R.id.order_reset_button, "field 'orderResetButton'", Button.class);
    target.orderSearchButton = Utils.findRequiredViewAsType(source, R.id.order_search_button, "field 'orderSearchButton'", Button.class);
    // The order panel's three free-text filters are bound last, after its buttons, so a missing id
    // among them still leaves every other field set.
    target.orderHoster = Utils.findRequiredViewAsType(source, R.id.order_hoster, "field 'orderHoster'", EditText.class);
    target.orderRender = Utils.findRequiredViewAsType(source, R.id.order_render, "field 'orderRender'", EditText.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after a failed clear, reaches this guard because this.target is
    // null only after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to views from a hierarchy that may no
    // longer be shown. The list must mirror the constructor's assignments field for field.
    target.dealTabLayout = null;
    target.drawerLayout = null;
    target.searchViewLayout = null;
    target.allLineSearchView = null;
    target.lineSearchView = null;
    target.allCarSearchView = null;
    target.carSearchView = null;
    target.orderSearchView = null;
    target.allLineStartArea = null;
    target.allLineEndArea = null;
    target.allLineGoodsType = null;
    target.allLineGoodsTypeLayout = null;
    target.allLineGoodsWeight = null;
    target.allLineUnit = null;
    target.allLineGoodsTransport = null;
    target.allLineGoodsTransportLayout = null;
    target.allLineCompanyName = null;
    target.allLineResetButton = null;
    target.allLineSearchButton = null;
    target.lineStartArea = null;
    target.lineEndArea = null;
    target.lineCompanyName = null;
    target.lineResetButton = null;
    target.lineSearchButton = null;
    target.allCarStartArea = null;
    target.allCarEndArea = null;
    target.allCarType = null;
    target.allCarTypeLayout = null;
    target.allCarLength = null;
    target.allCarLengthLayout = null;
    target.allCarLicense = null;
    target.allCarTransport = null;
    target.allCarTransportLayout = null;
    target.allCarStartTime = null;
    target.allCarEndTime = null;
    target.allCarResetButton = null;
    target.allCarSearchButton = null;
    target.carStartArea = null;
    target.carEndArea = null;
    target.carLicense = null;
    target.carCollectLayout = null;
    target.carCollectType = null;
    target.carResetButton = null;
    target.carSearchButton = null;
    target.orderTime = null;
    target.orderTimeLayout = null;
    target.orderState = null;
    target.orderStateLayout = null;
    target.orderStartArea = null;
    target.orderEndArea = null;
    target.orderType = null;
    target.orderTypeLayout = null;
    target.orderSource = null;
    target.orderSourceLayout = null;
    target.orderResetButton = null;
    target.orderSearchButton = null;
    target.orderHoster = null;
    target.orderRender = null;
    target.orderNumber = null;

    // Cleared last, so the guard above still lets the field loop run first. After this line the
    // binding holds no reference to the activity.
    this.target = null;
  }
}
