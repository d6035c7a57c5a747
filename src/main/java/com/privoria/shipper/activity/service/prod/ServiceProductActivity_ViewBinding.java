/*
 * Connects the seven annotated view fields of ServiceProductActivity to views under a root view,
 * and clears them again on unbind. Lookups go through Butter Knife's findRequiredViewAsType, which
 * throws with the quoted field name when an id is missing or the view has another class. unbind
 * nulls each field and then the target, so a second call hits the null check and throws
 * IllegalStateException.
 */
package com.privoria.shipper.activity.service.prod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class ServiceProductActivity_ViewBinding<T extends ServiceProductActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceProductActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.prodBanner = Utils.findRequiredViewAsType(source, R.id.prod_banner, "field 'prodBanner'", ImageView.class);
    target.prodName = Utils.findRequiredViewAsType(source, R.id.prod_name, "field 'prodName'", TextView.class);
    target.prodSummary = Utils.findRequiredViewAsType(source, R.id.prod_summary, "field 'prodSummary'", TextView.class);
    target.prodContent = Utils.findRequiredViewAsType(source, R.id.prod_content, "field 'prodContent'", TextView.class);
    // The phone row and the button bar are typed as LinearLayout, so the layout must use that
    // class, or a subclass of it, for these ids.
    target.prodServicePhone = Utils.findRequiredViewAsType(source, R.id.prod_service_phone, "field 'prodServicePhone'", LinearLayout.class);
    target.prodButton = Utils.findRequiredViewAsType(source, R.id.prod_button, "field 'prodButton'", TextView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodBanner = null;
    target.prodName = null;
    target.prodSummary = null;
    target.prodContent = null;
    target.prodServicePhone = null;
    target.prodButton = null;
    target.buttonLayout = null;

    this.target = null;
  }
}
