/*
 * Connects ContractActivity's view fields to its layout and later disconnects them. The
 * constructor looks up each view in source by its id, checks its type and stores it in the
 * matching field of target. unbind sets each of those fields back to null and forgets the target.
 * The quoted text names the field in the error raised when a required view is missing or has the
 * wrong type.
 */
package com.privoria.shipper.activity.service.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

/**
 * T may be ContractActivity or a subclass of it, and target stays set from construction until
 * unbind.
 */
public class ContractActivity_ViewBinding<T extends ContractActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContractActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the view to exist in source with the given type, and one missing id stops
    // construction.
    target.contractRecyclerview = Utils.findRequiredViewAsType(source, R.id.contract_recyclerview, "field 'contractRecyclerview'", RecyclerView.class);
    target.contractPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.contract_ptr_classic_framelayout, "field 'contractPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.contractAddButton = Utils.findRequiredViewAsType(source, R.id.contract_add_button, "field 'contractAddButton'", Button.class);
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contractName'", EditText.class);
    target.contractTime = Utils.findRequiredViewAsType(source, R.id.contract_time, "field 'contractTime'", TextView.class);
    target.contractTimeLayout = Utils.findRequiredViewAsType(source, R.id.contract_time_layout, "field 'contractTimeLayout'", LinearLayout.class);
    target.contractState = Utils.findRequiredViewAsType(source, R.id.contract_state, "field 'contractState'", TextView.class);
    target.contractStateLayout = Utils.findRequiredViewAsType(source, R.id.contract_state_layout, "field 'contractStateLayout'", LinearLayout.class);
    target.contractResetButton = Utils.findRequiredViewAsType(source, R.id.contract_reset_button, "field 'contractResetButton'", Button.class);
    target.contractSearchButton = Utils.findRequiredViewAsType(source, R.id.contract_search_button, "field 'contractSearchButton'", Button.class);
    target.contractSearchView = Utils.findRequiredViewAsType(source, R.id.contract_search_view, "field 'contractSearchView'", LinearLayout.class);
    target.contractDrawerLayout = Utils.findRequiredViewAsType(source, R.id.contract_drawerLayout, "field 'contractDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity's bound fields are null, so any code that uses them
    // after unbinding would throw a NullPointerException.
    target.contractRecyclerview = null;
    target.contractPtrClassicFramelayout = null;
    target.contractAddButton = null;
    target.contractName = null;
    target.contractTime = null;
    target.contractTimeLayout = null;
    target.contractState = null;
    target.contractStateLayout = null;
    target.contractResetButton = null;
    target.contractSearchButton = null;
    target.contractSearchView = null;
    target.contractDrawerLayout = null;

    this.target = null;
  }
}
