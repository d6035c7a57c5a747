/*
 * Binds the fragment's view fields to the views of its inflated layout and clears them again. The
 * constructor looks up each id in the source view and assigns the result to the matching field of
 * the target; the lookup fails with an error naming the field if a view is absent or of another
 * type. unbind sets every field it bound to null and drops the target. Calling unbind a second
 * time throws an exception. LineFragment reaches this class through ButterKnife.bind in
 * onCreateView, so its fields are set only after that call.
 */
package com.privoria.shipper.fragment.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

// Generated code from Butter Knife. Do not modify!
public class LineFragment_ViewBinding<T extends LineFragment> implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; it is null once unbind has run.
   */
  protected T target;

  /**
   * Runs on the UI thread with the inflated layout as source; any missing required view stops
   * construction, so the fragment never gets a partly bound set of fields.
   */
  @UiThread
  public LineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each field is matched by id and by its declared class, and the quoted text names the field
    // in the error raised on a mismatch.
    target.toolbarBackLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_back_layout, "field 'toolbarBackLayout'", LinearLayout.class);
    target.leftRadioButton = Utils.findRequiredViewAsType(source, R.id.left_radio_button, "field 'leftRadioButton'", RadioButton.class);
    target.rightRadioButton = Utils.findRequiredViewAsType(source, R.id.right_radio_button, "field 'rightRadioButton'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.allLineRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_line_recycler_view, "field 'allLineRecyclerView'", RecyclerView.class);
    target.allLinePtrClassicFrame = Utils.findRequiredViewAsType(source, R.id.all_line_ptr_classic_frame, "field 'allLinePtrClassicFrame'", PtrClassicFrameLayout.class);
    target.allLineLayout = Utils.findRequiredViewAsType(source, R.id.all_line_layout, "field 'allLineLayout'", FrameLayout.class);
    target.colletLineLayout = Utils.findRequiredViewAsType(source, R.id.collet_line_layout, "field 'colletLineLayout'", FrameLayout.class);
    target.lineRecyclerView = Utils.findRequiredViewAsType(source, R.id.line_recycler_view, "field 'lineRecyclerView'", RecyclerView.class);
    target.linePtrClassicFrame = Utils.findRequiredViewAsType(source, R.id.line_ptr_classic_frame, "field 'linePtrClassicFrame'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.noDataImage2 = Utils.findRequiredViewAsType(source, R.id.no_data_image2, "field 'noDataImage2'", ImageView.class);
    target.noDataContent2 = Utils.findRequiredViewAsType(source, R.id.no_data_content2, "field 'noDataContent2'", TextView.class);
    target.noDataLayout2 = Utils.findRequiredViewAsType(source, R.id.no_data_layout2, "field 'noDataLayout2'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method so the fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views so they are no longer held
    // through it.
    target.toolbarBackLayout = null;
    target.leftRadioButton = null;
    target.rightRadioButton = null;
    target.radioGroup = null;
    target.searchLayout = null;
    target.toolbar = null;
    target.allLineRecyclerView = null;
    target.allLinePtrClassicFrame = null;
    target.allLineLayout = null;
    target.colletLineLayout = null;
    target.lineRecyclerView = null;
    target.linePtrClassicFrame = null;
    target.noDataImage = null;
    target.noDataContent = null;
    target.noDataLayout = null;
    target.noDataImage2 = null;
    target.noDataContent2 = null;
    target.noDataLayout2 = null;

    // Clearing the target last is what makes the check at the top throw on a second call.
    this.target = null;
  }
}
