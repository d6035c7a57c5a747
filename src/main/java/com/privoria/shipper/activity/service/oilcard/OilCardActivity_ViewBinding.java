/*
 * Butter Knife binding for OilCardActivity. The constructor finds each of the thirteen @BindView
 * ids in the source view and assigns it, cast to the declared type, to the matching field of the
 * target. unbind sets those same thirteen fields to null and drops the target.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class OilCardActivity_ViewBinding<T extends OilCardActivity> implements Unbinder {
  /**
   * Kept until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public OilCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the description string, if the id is
    // absent from the layout or the view has a different type.
    target.oilRecyclerview = Utils.findRequiredViewAsType(source, R.id.oil_recyclerview, "field 'oilRecyclerview'", RecyclerView.class);
    target.oilPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.oil_ptr_classic_framelayout, "field 'oilPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.oilAddButton = Utils.findRequiredViewAsType(source, R.id.oil_add_button, "field 'oilAddButton'", Button.class);
    target.oilReceiverName = Utils.findRequiredViewAsType(source, R.id.oil_receiver_name, "field 'oilReceiverName'", TextView.class);
    target.oilCardTime = Utils.findRequiredViewAsType(source, R.id.oil_card_time, "field 'oilCardTime'", TextView.class);
    target.oilCardType = Utils.findRequiredViewAsType(source, R.id.oil_card_type, "field 'oilCardType'", TextView.class);
    target.oilCardTypeLayout = Utils.findRequiredViewAsType(source, R.id.oil_card_type_layout, "field 'oilCardTypeLayout'", LinearLayout.class);
    target.oilCardState = Utils.findRequiredViewAsType(source, R.id.oil_card_state, "field 'oilCardState'", TextView.class);
    target.oilCardStateLayout = Utils.findRequiredViewAsType(source, R.id.oil_card_state_layout, "field 'oilCardStateLayout'", LinearLayout.class);
    target.oilResetButton = Utils.findRequiredViewAsType(source, R.id.oil_reset_button, "field 'oilResetButton'", Button.class);
    target.oilSearchButton = Utils.findRequiredViewAsType(source, R.id.oil_search_button, "field 'oilSearchButton'", Button.class);
    target.oilSearchView = Utils.findRequiredViewAsType(source, R.id.oil_search_view, "field 'oilSearchView'", LinearLayout.class);
    target.oilDrawerLayout = Utils.findRequiredViewAsType(source, R.id.oil_drawerLayout, "field 'oilDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views once the binding is
    // released.
    target.oilRecyclerview = null;
    target.oilPtrClassicFramelayout = null;
    target.oilAddButton = null;
    target.oilReceiverName = null;
    target.oilCardTime = null;
    target.oilCardType = null;
    target.oilCardTypeLayout = null;
    target.oilCardState = null;
    target.oilCardStateLayout = null;
    target.oilResetButton = null;
    target.oilSearchButton = null;
    target.oilSearchView = null;
    target.oilDrawerLayout = null;

    this.target = null;
  }
}
