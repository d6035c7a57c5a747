/*
 * Attaches twenty-six views of ZsBlanketListActivity to its fields and detaches them again. The
 * constructor looks each id up in the source view and casts it to the field's declared type. Any
 * missing id or wrong type fails at once, so the activity never starts with a half-bound screen.
 * unbind reverses every assignment and then drops its own reference, making the binding
 * single-use.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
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
 * The type parameter lets the same binding serve ZsBlanketListActivity or any subclass of it,
 * since only the declared fields are touched.
 */
public class ZsBlanketListActivity_ViewBinding<T extends ZsBlanketListActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
     * released.
     */
    protected T target;

    /**
     * Must run on the UI thread after the layout holding all these ids has been inflated into
     * source, because every lookup is required.
     */
    @UiThread
    public ZsBlanketListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Toolbar back area, the two radio buttons and their group, and the search entry view.
        target.toolbarBackLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_back_layout, "field 'toolbarBackLayout'", LinearLayout.class);
        target.leftRadioButton = Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'", RadioButton.class);
        target.rightRadioButton = Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        // Views with register_ ids: the register list, its pull-to-refresh frame, the two totals
        // text views, the insure button and the frame that contains that panel.
        target.registerRecyclerview = Utils.findRequiredViewAsType(source, R.id.register_recyclerview, "field 'registerRecyclerview'", RecyclerView.class);
        target.registerPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.register_ptr_classic_framelayout, "field 'registerPtrClassicFramelayout'", PtrClassicFrameLayout.class);
        target.registerTotalGoodsValue = Utils.findRequiredViewAsType(source, R.id.register_total_goods_value, "field 'registerTotalGoodsValue'", TextView.class);
        target.registerTotalCarryMoney = Utils.findRequiredViewAsType(source, R.id.register_total_carry_money, "field 'registerTotalCarryMoney'", TextView.class);
        target.registerInsureButton = Utils.findRequiredViewAsType(source, R.id.register_insure_button, "field 'registerInsureButton'", Button.class);
        target.registerBlanketLayout = Utils.findRequiredViewAsType(source, R.id.register_blanket_layout, "field 'registerBlanketLayout'", FrameLayout.class);
        // Views with blanket_insure_ ids: the second list, its pull-to-refresh frame and its
        // containing frame, so each list keeps its own refresh state.
        target.blanketInsureRecyclerview = Utils.findRequiredViewAsType(source, R.id.blanket_insure_recyclerview, "field 'blanketInsureRecyclerview'", RecyclerView.class);
        target.blanketInsurePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.blanket_insure_ptr_classic_framelayout, "field 'blanketInsurePtrClassicFramelayout'", PtrClassicFrameLayout.class);
        target.blanketInsureLayout = Utils.findRequiredViewAsType(source, R.id.blanket_insure_layout, "field 'blanketInsureLayout'", FrameLayout.class);
        // Search form for the register list: start and end time text views, reset and search
        // buttons, and their container.
        target.registerStartTime = Utils.findRequiredViewAsType(source, R.id.register_start_time, "field 'registerStartTime'", TextView.class);
        target.registerEndTime = Utils.findRequiredViewAsType(source, R.id.register_end_time, "field 'registerEndTime'", TextView.class);
        target.registerResetButton = Utils.findRequiredViewAsType(source, R.id.register_reset_button, "field 'registerResetButton'", Button.class);
        target.registerSearchButton = Utils.findRequiredViewAsType(source, R.id.register_search_button, "field 'registerSearchButton'", Button.class);
        target.registerBlanketSearchView = Utils.findRequiredViewAsType(source, R.id.register_blanket_search_view, "field 'registerBlanketSearchView'", LinearLayout.class);
        // Matching search form for the blanket list, with the same four controls and an outer
        // container.
        target.blanketStartTime = Utils.findRequiredViewAsType(source, R.id.blanket_start_time, "field 'blanketStartTime'", TextView.class);
        target.blanketEndTime = Utils.findRequiredViewAsType(source, R.id.blanket_end_time, "field 'blanketEndTime'", TextView.class);
        target.blanketResetButton = Utils.findRequiredViewAsType(source, R.id.blanket_reset_button, "field 'blanketResetButton'", Button.class);
        target.blanketSearchButton = Utils.findRequiredViewAsType(source, R.id.blanket_search_button, "field 'blanketSearchButton'", Button.class);
        target.blanketSearchView = Utils.findRequiredViewAsType(source, R.id.blanket_search_view, "field 'blanketSearchView'", LinearLayout.class);
        target.blanketSearchViewLayout = Utils.findRequiredViewAsType(source, R.id.blanket_search_view_layout, "field 'blanketSearchViewLayout'", LinearLayout.class);
        // The DrawerLayout is bound last; the lookup order has no effect because each field is set
        // independently.
        target.blanketInsureDrawerlayout = Utils.findRequiredViewAsType(source, R.id.blanket_insure_drawerlayout, "field 'blanketInsureDrawerlayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise silently re-null fields on a
        // released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field set in the constructor is nulled here, so the activity holds no view
        // references after unbinding. A field added to the constructor needs a matching line here.
        target.toolbarBackLayout = null;
        target.leftRadioButton = null;
        target.rightRadioButton = null;
        target.radioGroup = null;
        target.searchLayout = null;
        target.registerRecyclerview = null;
        target.registerPtrClassicFramelayout = null;
        target.registerTotalGoodsValue = null;
        target.registerTotalCarryMoney = null;
        target.registerInsureButton = null;
        target.registerBlanketLayout = null;
        target.blanketInsureRecyclerview = null;
        target.blanketInsurePtrClassicFramelayout = null;
        target.blanketInsureLayout = null;
        target.registerStartTime = null;
        target.registerEndTime = null;
        target.registerResetButton = null;
        target.registerSearchButton = null;
        target.registerBlanketSearchView = null;
        target.blanketStartTime = null;
        target.blanketEndTime = null;
        target.blanketResetButton = null;
        target.blanketSearchButton = null;
        target.blanketSearchView = null;
        target.blanketSearchViewLayout = null;
        target.blanketInsureDrawerlayout = null;

        // Clearing target is what makes a later unbind throw.
        this.target = null;
    }
}
