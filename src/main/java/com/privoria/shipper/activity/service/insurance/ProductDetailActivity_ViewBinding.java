/*
 * Connects ProductDetailActivity's sixteen view fields to the inflated layout and later releases
 * them. The constructor looks up each id under source, casts the view to the field's declared type
 * and assigns it straight into the target's non-private fields, which works because both classes
 * share a package. unbind nulls every one of those fields and then drops the target reference, so
 * it may be called only once per binding.
 */
package com.privoria.shipper.activity.service.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

/**
 * The type parameter lets the binding be used with ProductDetailActivity or any subclass of it.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  @UiThread
  public ProductDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an error that names the field from
    // the description string, so the layout must contain every bound id.
    target.productDetailImage = Utils.findRequiredViewAsType(source, R.id.product_detail_image, "field 'productDetailImage'", ImageView.class);
    target.productDetailName = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'productDetailName'", TextView.class);
    target.productDetailPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_price, "field 'productDetailPrice'", TextView.class);
    target.productDetailEnsurePeople = Utils.findRequiredViewAsType(source, R.id.product_detail_ensure_people, "field 'productDetailEnsurePeople'", TextView.class);
    target.productDetailEnsureTime = Utils.findRequiredViewAsType(source, R.id.product_detail_ensure_time, "field 'productDetailEnsureTime'", TextView.class);
    target.productDetailAdvantage = Utils.findRequiredViewAsType(source, R.id.product_detail_advantage, "field 'productDetailAdvantage'", TextView.class);
    target.productDetailRange = Utils.findRequiredViewAsType(source, R.id.product_detail_range, "field 'productDetailRange'", TextView.class);
    target.productDetailArea = Utils.findRequiredViewAsType(source, R.id.product_detail_area, "field 'productDetailArea'", TextView.class);
    target.productDetailIndemnityLimit = Utils.findRequiredViewAsType(source, R.id.product_detail_indemnity_limit, "field 'productDetailIndemnityLimit'", TextView.class);
    target.productDetailFranchise = Utils.findRequiredViewAsType(source, R.id.product_detail_franchise, "field 'productDetailFranchise'", TextView.class);
    target.productDetailPrice2 = Utils.findRequiredViewAsType(source, R.id.product_detail_price2, "field 'productDetailPrice2'", TextView.class);
    target.productDetailAddButton = Utils.findRequiredViewAsType(source, R.id.product_detail_add_button, "field 'productDetailAddButton'", TextView.class);
    target.rangeLayout = Utils.findRequiredViewAsType(source, R.id.range_layout, "field 'rangeLayout'", LinearLayout.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    target.indemnityLimitLayout = Utils.findRequiredViewAsType(source, R.id.indemnity_limit_layout, "field 'indemnityLimitLayout'", LinearLayout.class);
    target.franchiseLayout = Utils.findRequiredViewAsType(source, R.id.franchise_layout, "field 'franchiseLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, onClick and updateView would dereference null fields, so neither
    // may run once unbind has been called.
    target.productDetailImage = null;
    target.productDetailName = null;
    target.productDetailPrice = null;
    target.productDetailEnsurePeople = null;
    target.productDetailEnsureTime = null;
    target.productDetailAdvantage = null;
    target.productDetailRange = null;
    target.productDetailArea = null;
    target.productDetailIndemnityLimit = null;
    target.productDetailFranchise = null;
    target.productDetailPrice2 = null;
    target.productDetailAddButton = null;
    target.rangeLayout = null;
    target.areaLayout = null;
    target.indemnityLimitLayout = null;
    target.franchiseLayout = null;

    // Target is cleared only after the fields are nulled, and this is what makes the guard above
    // trip on a repeated call.
    this.target = null;
  }
}
