/*
 * Wires the views of a ServiceDetailActivity layout into the activity's fields and later releases
 * them. The constructor finds each id inside the given source view and stores the typed view on
 * the target. unbind must then run once to clear those fields, so the activity stops holding the
 * views.
 */
package com.privoria.shipper.activity.service.applyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ServiceDetailActivity_ViewBinding<T extends ServiceDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as the sign that it has already
   * run.
   */
  protected T target;

  @UiThread
  public ServiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type, so the layout must contain all seven ids.
    target.serviceDetailEvent = Utils.findRequiredViewAsType(source, R.id.service_detail_event, "field 'serviceDetailEvent'", TextView.class);
    target.serviceDetailCustomName = Utils.findRequiredViewAsType(source, R.id.service_detail_custom_name, "field 'serviceDetailCustomName'", TextView.class);
    target.serviceDetailLinkMan = Utils.findRequiredViewAsType(source, R.id.service_detail_link_man, "field 'serviceDetailLinkMan'", TextView.class);
    target.serviceDetailLinkPhone = Utils.findRequiredViewAsType(source, R.id.service_detail_link_phone, "field 'serviceDetailLinkPhone'", TextView.class);
    target.serviceDetailContent = Utils.findRequiredViewAsType(source, R.id.service_detail_content, "field 'serviceDetailContent'", TextView.class);
    target.serviceDetailDate = Utils.findRequiredViewAsType(source, R.id.service_detail_date, "field 'serviceDetailDate'", TextView.class);
    target.serviceDetailRecycler = Utils.findRequiredViewAsType(source, R.id.service_detail_recycler, "field 'serviceDetailRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceDetailEvent = null;
    target.serviceDetailCustomName = null;
    target.serviceDetailLinkMan = null;
    target.serviceDetailLinkPhone = null;
    target.serviceDetailContent = null;
    target.serviceDetailDate = null;
    target.serviceDetailRecycler = null;

    // Clearing target last means a second unbind call reaches the exception above.
    this.target = null;
  }
}
