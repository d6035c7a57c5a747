/*
 * Binds the views of an inflated supply-center layout into the matching fields of a
 * SupplyFragment, then later releases them. The constructor searches the given root view once per
 * field through ButterKnife's Utils.findRequiredViewAsType, which throws IllegalStateException
 * when an id is absent or the view has the wrong type, so a layout missing any listed id fails at
 * bind time rather than later. unbind() must follow the constructor exactly once: it nulls the
 * same fields and then drops the target, so a second call throws.
 */
package com.privoria.shipper.fragment.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

/**
 * 供货中心
 */
public class SupplyFragment_ViewBinding<T extends SupplyFragment> implements Unbinder {
  /**
   * The bound fragment; null after unbind(), which is the marker the guard in unbind() checks.
   */
  protected T target;

  /**
   * source is the root of the inflated hierarchy, and every lookup below searches beneath it; the
   * fragment's fields are written in place rather than returned.
   */
  @UiThread public SupplyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description string only feeds the exception message, so a missing id reports
    // which field needed it.
    target.toolbarBackLayout =
        Utils.findRequiredViewAsType(source, R.id.toolbar_back_layout, "field 'toolbarBackLayout'",
            LinearLayout.class);
    target.leftRadioButton =
        Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'",
            RadioButton.class);
    target.rightRadioButton =
        Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'",
            RadioButton.class);
    target.radioGroup =
        Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'",
            RadioGroup.class);
    target.searchLayout =
        Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'",
            LinearLayout.class);
    // Two FrameLayout containers are bound here, each holding one RecyclerView and
    // PtrClassicFrameLayout pair bound just below.
    target.allSupplyLayout =
        Utils.findRequiredViewAsType(source, R.id.all_supply_layout, "field 'allSupplyLayout'",
            FrameLayout.class);
    target.mySupplyLayout =
        Utils.findRequiredViewAsType(source, R.id.my_supply_layout, "field 'mySupplyLayout'",
            FrameLayout.class);
    target.supplyRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.supply_recycler_view, "field 'supplyRecyclerView'",
            RecyclerView.class);
    target.supplyPtrClassicFrame =
        Utils.findRequiredViewAsType(source, R.id.supply_ptr_classic_frame,
            "field 'supplyPtrClassicFrame'", PtrClassicFrameLayout.class);
    target.mySupplyRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.my_supply_recycler_view, "field 'mySupplyRecyclerView'",
            RecyclerView.class);
    target.mySupplyPtrClassicFrame =
        Utils.findRequiredViewAsType(source, R.id.my_supply_ptr_classic_frame,
            "field 'mySupplyPtrClassicFrame'", PtrClassicFrameLayout.class);
    target.addMySupplyLineBtn =
        Utils.findRequiredViewAsType(source, R.id.my_supply_add_line_button, "field 'addMySupplyLineBtn'",
            Button.class);
    // The four search TextViews and their four LinearLayout rows are bound in alternation, text
    // then row, matching the numbered ids.
    target.supplySearchStart =
        Utils.findRequiredViewAsType(source, R.id.supply_search_start, "field 'supplySearchStart'",
            TextView.class);
    target.supplySearchLine1 =
        Utils.findRequiredViewAsType(source, R.id.supply_search_line1, "field 'supplySearchLine1'",
            LinearLayout.class);
    target.supplySearchEnd =
        Utils.findRequiredViewAsType(source, R.id.supply_search_end, "field 'supplySearchEnd'",
            TextView.class);
    target.supplySearchLine2 =
        Utils.findRequiredViewAsType(source, R.id.supply_search_line2, "field 'supplySearchLine2'",
            LinearLayout.class);
    target.supplySearchType =
        Utils.findRequiredViewAsType(source, R.id.supply_search_type, "field 'supplySearchType'",
            TextView.class);
    target.supplySearchLine3 =
        Utils.findRequiredViewAsType(source, R.id.supply_search_line3, "field 'supplySearchLine3'",
            LinearLayout.class);
    target.supplySearchTime =
        Utils.findRequiredViewAsType(source, R.id.supply_search_time, "field 'supplySearchTime'",
            TextView.class);
    target.supplySearchLine4 =
        Utils.findRequiredViewAsType(source, R.id.supply_search_line4, "field 'supplySearchLine4'",
            LinearLayout.class);
    // Two separate no-data groups are bound (image, text, container), the second distinguished
    // only by the 2 suffix on its ids.
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'",
            ImageView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'",
            TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'",
            LinearLayout.class);
    target.noDataImage2 = Utils.findRequiredViewAsType(source, R.id.no_data_image2, "field 'noDataImage2'",
            ImageView.class);
    target.noDataContent2 = Utils.findRequiredViewAsType(source, R.id.no_data_content2, "field 'noDataContent2'",
            TextView.class);
    target.noDataLayout2 = Utils.findRequiredViewAsType(source, R.id.no_data_layout2, "field 'noDataLayout2'",
            LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call nulls this.target at the end, so a repeat
    // reaches this line with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is nulled so the fragment holds no references to the view hierarchy after it is
    // released; the list mirrors the constructor's bindings one for one.
    target.toolbarBackLayout = null;
    target.leftRadioButton = null;
    target.rightRadioButton = null;
    target.radioGroup = null;
    target.searchLayout = null;
    target.allSupplyLayout = null;
    target.mySupplyLayout = null;
    target.supplyRecyclerView = null;
    target.supplyPtrClassicFrame = null;
    target.mySupplyRecyclerView = null;
    target.mySupplyPtrClassicFrame = null;
    target.addMySupplyLineBtn = null;
    target.supplySearchStart = null;
    target.supplySearchLine1 = null;
    target.supplySearchEnd = null;
    target.supplySearchLine2 = null;
    target.supplySearchType = null;
    target.supplySearchLine3 = null;
    target.supplySearchTime = null;
    target.supplySearchLine4 = null;
    target.noDataImage = null;
    target.noDataContent = null;
    target.noDataLayout = null;
    target.noDataImage2 = null;
    target.noDataContent2 = null;
    target.noDataLayout2 = null;

    // Cleared last, after all fields, so an exception partway through would leave the target set.
    this.target = null;
  }
}
