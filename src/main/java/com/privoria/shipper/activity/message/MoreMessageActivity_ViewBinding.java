/*
 * Finds eleven views of a MoreMessageActivity layout by id, stores each in the matching activity
 * field, and clears those same fields when the bindings are released. The constructor needs the
 * inflated source view, so it runs only after the layout exists. unbind works once per instance,
 * and a second call throws. The views are a type label, start and end time labels, three search
 * rows, a pull-to-refresh frame around a RecyclerView, and an empty-state image, text and
 * container.
 */
package com.privoria.shipper.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.privoria.shipper.R;

@SuppressWarnings("ConstantConditions")
public class MoreMessageActivity_ViewBinding<T extends MoreMessageActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, so null here means the bindings were
   * already released.
   */
  protected T target;

  @UiThread
  public MoreMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is absent from
    // source or the view has another type. A layout change that drops or retypes any of these ids
    // therefore fails here, at binding time.
    target.moreMessageType = Utils.findRequiredViewAsType(source, R.id.more_message_type, "field 'moreMessageType'", TextView.class);
    target.moreMessageSearchLine1 = Utils.findRequiredViewAsType(source, R.id.more_message_search_line1, "field 'moreMessageSearchLine1'", LinearLayout.class);
    target.moreMessageStartTime = Utils.findRequiredViewAsType(source, R.id.more_message_start_time, "field 'moreMessageStartTime'", TextView.class);
    target.moreMessageSearchLine2 = Utils.findRequiredViewAsType(source, R.id.more_message_search_line2, "field 'moreMessageSearchLine2'", LinearLayout.class);
    target.moreMessageEndDate = Utils.findRequiredViewAsType(source, R.id.more_message_end_date, "field 'moreMessageEndDate'", TextView.class);
    target.moreMessageSearchLine3 = Utils.findRequiredViewAsType(source, R.id.more_message_search_line3, "field 'moreMessageSearchLine3'", LinearLayout.class);
    target.moreMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_message_recycler_view, "field 'moreMessageRecyclerView'", RecyclerView.class);
    target.moreMessagePtrClassicFrame = Utils.findRequiredViewAsType(source, R.id.more_message_ptr_classic_frame, "field 'moreMessagePtrClassicFrame'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves this.target null, so a repeated call stops here before touching any
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moreMessageType = null;
    target.moreMessageSearchLine1 = null;
    target.moreMessageStartTime = null;
    target.moreMessageSearchLine2 = null;
    target.moreMessageEndDate = null;
    target.moreMessageSearchLine3 = null;
    target.moreMessageRecyclerView = null;
    target.moreMessagePtrClassicFrame = null;
    target.noDataImage = null;
    target.noDataContent = null;
    target.noDataLayout = null;

    // Drops the reference to the activity so this binding no longer holds it.
    this.target = null;
  }
}
