/*
 * Attaches the nine views that MatchingActivity declares with @BindView, and detaches them later.
 * The constructor finds each id inside source and assigns the view to its field as the required
 * type, so a missing view or a wrong type fails binding before the activity uses any of them. The
 * nine are the radio group with its two buttons, the line and car recyclers with their
 * pull-to-refresh frames, and the two layouts the group switches between. unbind() sets the same
 * nine fields and target to null, so a second call throws.
 */
package com.privoria.shipper.activity.service.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

public class MatchingActivity_ViewBinding<T extends MatchingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is missing or
    // the view has another type.
    target.leftRadioButton = Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'", RadioButton.class);
    target.rightRadioButton = Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.lineRecyclerview = Utils.findRequiredViewAsType(source, R.id.line_recyclerview, "field 'lineRecyclerview'", RecyclerView.class);
    target.linePtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.line_ptr_classic_framelayout, "field 'linePtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.carRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_recyclerview, "field 'carRecyclerview'", RecyclerView.class);
    target.carPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.car_ptr_classic_framelayout, "field 'carPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.matchingLineLayout = Utils.findRequiredViewAsType(source, R.id.matching_line_layout, "field 'matchingLineLayout'", LinearLayout.class);
    target.matchingCarLayout = Utils.findRequiredViewAsType(source, R.id.matching_car_layout, "field 'matchingCarLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftRadioButton = null;
    target.rightRadioButton = null;
    target.radioGroup = null;
    target.lineRecyclerview = null;
    target.linePtrClassicFramelayout = null;
    target.carRecyclerview = null;
    target.carPtrClassicFramelayout = null;
    target.matchingLineLayout = null;
    target.matchingCarLayout = null;

    this.target = null;
  }
}
