/*
 * Looks up each view of the blanket-insurance list screen inside a root view and stores it in a
 * field of the activity passed in, then sets those same fields back to null on unbind. The
 * constructor does all the lookups at once. unbind works only once, because it drops its own
 * reference to the activity and a second call throws. Both methods cover the same set of fields,
 * so a new view field needs a line in each of them.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

/**
 * The type parameter lets a subclass of BlanketInsureListActivity be bound with the same code. The
 * binding keeps that activity in target from construction until unbind.
 */
public class BlanketInsureListActivity_ViewBinding<T extends BlanketInsureListActivity> implements Unbinder {
  /**
   * This field is non-null from the constructor until unbind. A null here is how unbind knows the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Marked for the UI thread because it reads views from the hierarchy and writes them into the
   * activity.
   */
  @UiThread
  public BlanketInsureListActivity_ViewBinding(T target, View source) {
    // The activity is stored before the lookups so that unbind later clears fields on this same
    // instance.
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. If the id is
    // missing or the view has another type, it throws an error whose message uses the quoted text
    // to name the field. A layout without any one of these ids therefore fails here, not later
    // with a null field.
    target.toolbarBackLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_back_layout, "field 'toolbarBackLayout'", LinearLayout.class);
    target.leftRadioButton = Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'", RadioButton.class);
    target.rightRadioButton = Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", LinearLayout.class);
    // The register and blanket sections each bind their own container, list, pull-to-refresh
    // frame, date fields and buttons. Fields with the same role in the two sections must not be
    // swapped.
    target.registerBlanketLayout = Utils.findRequiredViewAsType(source, R.id.register_blanket_layout, "field 'registerBlanketLayout'", FrameLayout.class);
    target.registerRecyclerview = Utils.findRequiredViewAsType(source, R.id.register_recyclerview, "field 'registerRecyclerview'", RecyclerView.class);
    target.registerPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.register_ptr_classic_framelayout, "field 'registerPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.registerInsureButton = Utils.findRequiredViewAsType(source, R.id.register_insure_button, "field 'registerInsureButton'", Button.class);
    target.blanketInsureRecyclerview = Utils.findRequiredViewAsType(source, R.id.blanket_insure_recyclerview, "field 'blanketInsureRecyclerview'", RecyclerView.class);
    target.blanketInsurePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.blanket_insure_ptr_classic_framelayout, "field 'blanketInsurePtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.blanketInsureLayout = Utils.findRequiredViewAsType(source, R.id.blanket_insure_layout, "field 'blanketInsureLayout'", FrameLayout.class);
    target.blanketStartTime = Utils.findRequiredViewAsType(source, R.id.blanket_start_time, "field 'blanketStartTime'", TextView.class);
    target.blanketEndTime = Utils.findRequiredViewAsType(source, R.id.blanket_end_time, "field 'blanketEndTime'", TextView.class);
    target.blanketResetButton = Utils.findRequiredViewAsType(source, R.id.blanket_reset_button, "field 'blanketResetButton'", Button.class);
    target.blanketSearchButton = Utils.findRequiredViewAsType(source, R.id.blanket_search_button, "field 'blanketSearchButton'", Button.class);
    target.blanketSearchView = Utils.findRequiredViewAsType(source, R.id.blanket_search_view, "field 'blanketSearchView'", LinearLayout.class);
    target.registerStartTime = Utils.findRequiredViewAsType(source, R.id.register_start_time, "field 'registerStartTime'", TextView.class);
    target.registerEndTime = Utils.findRequiredViewAsType(source, R.id.register_end_time, "field 'registerEndTime'", TextView.class);
    target.registerResetButton = Utils.findRequiredViewAsType(source, R.id.register_reset_button, "field 'registerResetButton'", Button.class);
    target.registerSearchButton = Utils.findRequiredViewAsType(source, R.id.register_search_button, "field 'registerSearchButton'", Button.class);
    target.registerBlanketSearchView = Utils.findRequiredViewAsType(source, R.id.register_blanket_search_view, "field 'registerBlanketSearchView'", LinearLayout.class);
    target.blanketSearchViewLayout = Utils.findRequiredViewAsType(source, R.id.blanket_search_view_layout, "field 'blanketSearchViewLayout'", LinearLayout.class);
    target.blanketInsureDrawerlayout = Utils.findRequiredViewAsType(source, R.id.blanket_insure_drawerlayout, "field 'blanketInsureDrawerlayout'", DrawerLayout.class);
    target.registerTotalGoodsValue = Utils.findRequiredViewAsType(source, R.id.register_total_goods_value, "field 'registerTotalGoodsValue'", TextView.class);
    target.registerTotalCarryMoney = Utils.findRequiredViewAsType(source, R.id.register_total_carry_money, "field 'registerTotalCarryMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read once into a local, so the check and all the clearing below work on the
    // same instance.
    T target = this.target;
    // A second unbind, or an unbind with no target, stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view field is set to null so the activity holds no views after unbind. Code that uses
    // one of these fields after this point gets a NullPointerException.
    target.toolbarBackLayout = null;
    target.leftRadioButton = null;
    target.rightRadioButton = null;
    target.radioGroup = null;
    target.searchLayout = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.registerBlanketLayout = null;
    target.registerRecyclerview = null;
    target.registerPtrClassicFramelayout = null;
    target.registerInsureButton = null;
    target.blanketInsureRecyclerview = null;
    target.blanketInsurePtrClassicFramelayout = null;
    target.blanketInsureLayout = null;
    target.blanketStartTime = null;
    target.blanketEndTime = null;
    target.blanketResetButton = null;
    target.blanketSearchButton = null;
    target.blanketSearchView = null;
    target.registerStartTime = null;
    target.registerEndTime = null;
    target.registerResetButton = null;
    target.registerSearchButton = null;
    target.registerBlanketSearchView = null;
    target.blanketSearchViewLayout = null;
    target.blanketInsureDrawerlayout = null;
    target.registerTotalGoodsValue = null;
    target.registerTotalCarryMoney = null;

    // target is cleared last, and this is what makes the next unbind fail at the null check.
    this.target = null;
  }
}
