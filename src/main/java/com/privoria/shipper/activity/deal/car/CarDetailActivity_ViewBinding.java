/*
 * Binds the detail activity's annotated view fields by resource id within the given root view, and
 * clears them on unbind. The constructor fills all thirteen fields, including the map view, in one
 * pass on the UI thread. unbind sets each of those fields to null and then clears target, so
 * calling it a second time throws instead of running silently. The activity must not touch these
 * fields after unbind, because each of them is null from then on.
 */
package com.privoria.shipper.activity.deal.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.privoria.shipper.R;

public class CarDetailActivity_ViewBinding<T extends CarDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different class, and
    // the quoted text names the field in that error.
    target.carLicenseLayout = Utils.findRequiredViewAsType(source, R.id.car_license_layout, "field 'carLicenseLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.car_listview, "field 'listView'", ListView.class);
    target.leftRadioButton = Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'", RadioButton.class);
    target.rightRadioButton = Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.detailCarImage = Utils.findRequiredViewAsType(source, R.id.detail_car_iamge, "field 'detailCarImage'", ImageView.class);
    target.detailCarLicense = Utils.findRequiredViewAsType(source, R.id.detail_car_license, "field 'detailCarLicense'", TextView.class);
    target.detailCarType = Utils.findRequiredViewAsType(source, R.id.detail_car_type, "field 'detailCarType'", TextView.class);
    target.detailCarLength = Utils.findRequiredViewAsType(source, R.id.detail_car_length, "field 'detailCarLength'", TextView.class);
    target.detailCarTime = Utils.findRequiredViewAsType(source, R.id.detail_car_time, "field 'detailCarTime'", TextView.class);
    target.detailCarWeight = Utils.findRequiredViewAsType(source, R.id.detail_car_weight, "field 'detailCarWeight'", TextView.class);
    target.detailCarCall = Utils.findRequiredViewAsType(source, R.id.detail_car_call, "field 'detailCarCall'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.id_map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so this second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carLicenseLayout = null;
    target.listView = null;
    target.leftRadioButton = null;
    target.rightRadioButton = null;
    target.radioGroup = null;
    target.detailCarImage = null;
    target.detailCarLicense = null;
    target.detailCarType = null;
    target.detailCarLength = null;
    target.detailCarTime = null;
    target.detailCarWeight = null;
    target.detailCarCall = null;
    // The map view reference is dropped as well, so any later map lifecycle call on the activity
    // would meet a null field.
    target.mapView = null;

    this.target = null;
  }
}
