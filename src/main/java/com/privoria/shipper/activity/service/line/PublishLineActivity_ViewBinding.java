/*
 * Binds twelve views of a PublishLineActivity layout onto the activity's fields and later releases
 * them. The constructor looks each view up by resource id inside the given source view, checks its
 * type and stores it in the matching field. `unbind` sets the same fields to null and drops the
 * stored target, so the binding can be cleared only once.
 */
package com.privoria.shipper.activity.service.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class PublishLineActivity_ViewBinding<T extends PublishLineActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it stays non-null until `unbind` runs and is then
   * used as the "already cleared" marker.
   */
  protected T target;

  @UiThread
  public PublishLineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's `findRequiredViewAsType` fails when the id is absent from `source` or the
    // view has another type. The quoted field description is what appears in that error, so every
    // required id must exist in the layout passed in.
    target.publishLineNext = Utils.findRequiredViewAsType(source, R.id.publish_line_next, "field 'publishLineNext'", Button.class);
    target.publishLineTransfer = Utils.findRequiredViewAsType(source, R.id.publish_line_transfer, "field 'publishLineTransfer'", TextView.class);
    target.publishLineTransferLayout = Utils.findRequiredViewAsType(source, R.id.publish_line_transfer_layout, "field 'publishLineTransferLayout'", LinearLayout.class);
    target.publishLineTransport = Utils.findRequiredViewAsType(source, R.id.publish_line_transport, "field 'publishLineTransport'", TextView.class);
    target.publishLineTransportLayout = Utils.findRequiredViewAsType(source, R.id.publish_line_transport_layout, "field 'publishLineTransportLayout'", LinearLayout.class);
    target.publishLineArrival = Utils.findRequiredViewAsType(source, R.id.publish_line_arrival, "field 'publishLineArrival'", TextView.class);
    target.publishLineArrivalLayout = Utils.findRequiredViewAsType(source, R.id.publish_line_arrival_layout, "field 'publishLineArrivalLayout'", LinearLayout.class);
    target.publishLineStartArea = Utils.findRequiredViewAsType(source, R.id.publish_line_start_area, "field 'publishLineStartArea'", TextView.class);
    target.publishLineStartAreaLayout = Utils.findRequiredViewAsType(source, R.id.publish_line_start_area_layout, "field 'publishLineStartAreaLayout'", LinearLayout.class);
    target.publishLineEndArea = Utils.findRequiredViewAsType(source, R.id.publish_line_end_area, "field 'publishLineEndArea'", TextView.class);
    target.publishLineEndAreaLayout = Utils.findRequiredViewAsType(source, R.id.publish_line_end_area_layout, "field 'publishLineEndAreaLayout'", LinearLayout.class);
    target.publishLineImage = Utils.findRequiredViewAsType(source, R.id.publish_line_image, "field 'publishLineImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the field clearing below
    // still has the activity to work on.
    T target = this.target;
    // A second call finds the target already null and throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no views after
    // unbinding; a field added to one list must be added to the other.
    target.publishLineNext = null;
    target.publishLineTransfer = null;
    target.publishLineTransferLayout = null;
    target.publishLineTransport = null;
    target.publishLineTransportLayout = null;
    target.publishLineArrival = null;
    target.publishLineArrivalLayout = null;
    target.publishLineStartArea = null;
    target.publishLineStartAreaLayout = null;
    target.publishLineEndArea = null;
    target.publishLineEndAreaLayout = null;
    target.publishLineImage = null;
  }
}
