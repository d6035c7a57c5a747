/*
 * Binds the twelve annotated view fields of a StatisticsActivity to views found by id under a
 * source view, and unbinds them again by setting each field to null. The constructor needs the
 * layout already inflated, and unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.privoria.shipper.activity.service.statistics;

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

public class StatisticsActivity_ViewBinding<T extends StatisticsActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public StatisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted field name is used in that message.
    target.statisticsRecyclerview = Utils.findRequiredViewAsType(source, R.id.statistics_recyclerview, "field 'statisticsRecyclerview'", RecyclerView.class);
    target.statisticsPtrClassicFramelayout = Utils.findRequiredViewAsType(source, R.id.statistics_ptr_classic_framelayout, "field 'statisticsPtrClassicFramelayout'", PtrClassicFrameLayout.class);
    target.statisticsTransport = Utils.findRequiredViewAsType(source, R.id.statistics_transport, "field 'statisticsTransport'", TextView.class);
    target.statisticsMoney = Utils.findRequiredViewAsType(source, R.id.statistics_money, "field 'statisticsMoney'", TextView.class);
    target.statisticsCarOwner = Utils.findRequiredViewAsType(source, R.id.statistics_car_owner, "field 'statisticsCarOwner'", EditText.class);
    target.statisticsState = Utils.findRequiredViewAsType(source, R.id.statistics_state, "field 'statisticsState'", TextView.class);
    target.statisticsStateLayout = Utils.findRequiredViewAsType(source, R.id.statistics_state_layout, "field 'statisticsStateLayout'", LinearLayout.class);
    target.statisticsResetButton = Utils.findRequiredViewAsType(source, R.id.statistics_reset_button, "field 'statisticsResetButton'", Button.class);
    target.statisticsSearchButton = Utils.findRequiredViewAsType(source, R.id.statistics_search_button, "field 'statisticsSearchButton'", Button.class);
    target.statisticsSearchView = Utils.findRequiredViewAsType(source, R.id.statistics_search_view, "field 'statisticsSearchView'", LinearLayout.class);
    target.statisticsDrawerLayout = Utils.findRequiredViewAsType(source, R.id.statistics_drawerLayout, "field 'statisticsDrawerLayout'", DrawerLayout.class);
    target.addStatisticsButton = Utils.findRequiredViewAsType(source, R.id.add_statistics_button, "field 'addStatisticsButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null lets the activity drop its view references.
    target.statisticsRecyclerview = null;
    target.statisticsPtrClassicFramelayout = null;
    target.statisticsTransport = null;
    target.statisticsMoney = null;
    target.statisticsCarOwner = null;
    target.statisticsState = null;
    target.statisticsStateLayout = null;
    target.statisticsResetButton = null;
    target.statisticsSearchButton = null;
    target.statisticsSearchView = null;
    target.statisticsDrawerLayout = null;
    target.addStatisticsButton = null;

    // Clearing target makes any later unbind hit the guard above.
    this.target = null;
  }
}
