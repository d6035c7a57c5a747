/*
 * Fills eight view fields of a MainActivity2 with views looked up by id under a given source view,
 * then clears them again on unbind. The constructor does all lookups at once and keeps the target,
 * and unbind nulls each field and then the target, so it works only once per binding.
 */
package com.privoria.shipper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MainActivity2_ViewBinding<T extends MainActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup asks for a view of the stated class, and the quoted string names the field in
    // any lookup error.
    target.homeFramelayout = Utils.findRequiredViewAsType(source, R.id.home_framelayout, "field 'homeFramelayout'", FrameLayout.class);
    target.rdHome = Utils.findRequiredViewAsType(source, R.id.rd_home, "field 'rdHome'", RadioButton.class);
    target.rdAcct = Utils.findRequiredViewAsType(source, R.id.rd_acct, "field 'rdAcct'", RadioButton.class);
    // The rdTax field is looked up as a TextView, unlike the tab buttons around it.
    target.rdTax = Utils.findRequiredViewAsType(source, R.id.rd_tax, "field 'rdTax'", TextView.class);
    target.rdInsure = Utils.findRequiredViewAsType(source, R.id.rd_insure, "field 'rdInsure'", RadioButton.class);
    target.rdMy = Utils.findRequiredViewAsType(source, R.id.rd_my, "field 'rdMy'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.imgTax = Utils.findRequiredViewAsType(source, R.id.img_tax, "field 'imgTax'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeFramelayout = null;
    target.rdHome = null;
    target.rdAcct = null;
    target.rdTax = null;
    target.rdInsure = null;
    target.rdMy = null;
    target.rgTab = null;
    target.imgTax = null;

    // Clearing the target last is what makes the check above catch a repeat call.
    this.target = null;
  }
}
