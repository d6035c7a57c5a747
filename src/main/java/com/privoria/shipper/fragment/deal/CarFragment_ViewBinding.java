/*
 * Finds each bound view of a CarFragment by id in the inflated layout and assigns it to the
 * matching field, then clears those fields again on unbind. CarFragment.onCreateView reaches this
 * through ButterKnife.bind, and its init methods rely on every field being set by then.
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

public class CarFragment_ViewBinding<T extends CarFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings have already been
   * cleared.
   */
  protected T target;

  @UiThread
  public CarFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type; the quoted field name goes into that error message.
    target.toolbarBackLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_back_layout, "field 'toolbarBackLayout'", LinearLayout.class);
    target.leftRadioButton = Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'", RadioButton.class);
    target.rightRadioButton = Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.carRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recycler_view, "field 'carRecyclerView'", RecyclerView.class);
    target.carPtrClassicFrame = Utils.findRequiredViewAsType(source, R.id.car_ptr_classic_frame, "field 'carPtrClassicFrame'", PtrClassicFrameLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.car_add_button, "field 'button'", Button.class);
    target.allCarLayout = Utils.findRequiredViewAsType(source, R.id.all_car_layout, "field 'allCarLayout'", FrameLayout.class);
    target.collectCarLayout = Utils.findRequiredViewAsType(source, R.id.collect_car_layout, "field 'collectCarLayout'", FrameLayout.class);
    target.allCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_car_recycler_view, "field 'allCarRecyclerView'", RecyclerView.class);
    target.allCarPtrClassicFrame = Utils.findRequiredViewAsType(source, R.id.all_car_ptr_classic_frame, "field 'allCarPtrClassicFrame'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.noDataImage2 = Utils.findRequiredViewAsType(source, R.id.no_data_image2, "field 'noDataImage2'", ImageView.class);
    target.noDataContent2 = Utils.findRequiredViewAsType(source, R.id.no_data_content2, "field 'noDataContent2'", TextView.class);
    target.noDataLayout2 = Utils.findRequiredViewAsType(source, R.id.no_data_layout2, "field 'noDataLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, fragment code that touches these fields would get null instead of a view.
    target.toolbarBackLayout = null;
    target.leftRadioButton = null;
    target.rightRadioButton = null;
    target.radioGroup = null;
    target.searchLayout = null;
    target.carRecyclerView = null;
    target.carPtrClassicFrame = null;
    target.button = null;
    target.allCarLayout = null;
    target.collectCarLayout = null;
    target.allCarRecyclerView = null;
    target.allCarPtrClassicFrame = null;
    target.noDataImage = null;
    target.noDataContent = null;
    target.noDataLayout = null;
    target.noDataImage2 = null;
    target.noDataContent2 = null;
    target.noDataLayout2 = null;

    // Dropping the reference marks the binding as cleared, which is what the null check above
    // tests.
    this.target = null;
  }
}
