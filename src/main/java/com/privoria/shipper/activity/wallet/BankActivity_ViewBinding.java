/*
 * Looks up the four views BankActivity marks with @BindView in the given root view and stores them
 * in its fields, using findRequiredViewAsType so a missing id or wrong widget type fails at bind
 * time with a message naming the field. unbind nulls those fields so the activity no longer holds
 * its views.
 */
package com.privoria.shipper.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bankRecycler = Utils.findRequiredViewAsType(source, R.id.bank_recycler, "field 'bankRecycler'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankRecycler = null;
    target.noDataImage = null;
    target.noDataContent = null;
    target.noDataLayout = null;

    // Clearing target last is what makes a repeated unbind fail the null check above with
    // IllegalStateException.
    this.target = null;
  }
}
