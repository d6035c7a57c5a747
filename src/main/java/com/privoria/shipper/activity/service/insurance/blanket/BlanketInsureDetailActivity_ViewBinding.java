/*
 * Connects twenty-one views of the blanket insurance detail layout to the matching fields of a
 * BlanketInsureDetailActivity and disconnects them on request. The constructor resolves every id
 * inside source through ButterKnife's Utils.findRequiredViewAsType. That call throws
 * IllegalStateException for an id that is missing or of the wrong widget class, so source must
 * already contain the full detail layout. unbind nulls the same fields and then its own target
 * reference, so a second call throws instead of repeating the work.
 */
package com.privoria.shipper.activity.service.insurance.blanket;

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
 * T extends BlanketInsureDetailActivity, so subclasses can reuse it. Only view fields are written;
 * isHideImage and other activity state are left alone.
 */
public class BlanketInsureDetailActivity_ViewBinding<T extends BlanketInsureDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to detect a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread. Binding stops at the first failing lookup, leaving earlier fields
   * assigned and later ones untouched.
   */
  @UiThread
  public BlanketInsureDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.blanketDetailPiccImage = Utils.findRequiredViewAsType(source, R.id.blanket_detail_picc_image, "field 'blanketDetailPiccImage'", ImageView.class);
    target.blanketDetailType = Utils.findRequiredViewAsType(source, R.id.blanket_detail_type, "field 'blanketDetailType'", TextView.class);
    // The id is spelled balnket_detail_number while the field is blanketDetailNumber. The layout
    // id and the activity's @BindView annotation must both use that same id spelling.
    target.blanketDetailNumber = Utils.findRequiredViewAsType(source, R.id.balnket_detail_number, "field 'blanketDetailNumber'", TextView.class);
    target.blanketDetailHasInsure = Utils.findRequiredViewAsType(source, R.id.blanket_detail_has_insure, "field 'blanketDetailHasInsure'", ImageView.class);
    target.blanketDetailUsername = Utils.findRequiredViewAsType(source, R.id.blanket_detail_username, "field 'blanketDetailUsername'", TextView.class);
    target.blanketDetailBenefitMan = Utils.findRequiredViewAsType(source, R.id.blanket_detail_benefit_man, "field 'blanketDetailBenefitMan'", TextView.class);
    target.blanketDetailMoenyTitle = Utils.findRequiredViewAsType(source, R.id.blanket_detail_moeny_title, "field 'blanketDetailMoenyTitle'", TextView.class);
    target.blanketDetailMoeny = Utils.findRequiredViewAsType(source, R.id.blanket_detail_moeny, "field 'blanketDetailMoeny'", TextView.class);
    target.blanketDetailFee = Utils.findRequiredViewAsType(source, R.id.blanket_detail_fee, "field 'blanketDetailFee'", TextView.class);
    target.blanketDetailInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.blanket_detail_invoice_title, "field 'blanketDetailInvoiceTitle'", TextView.class);
    target.blanketDetailInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.blanket_detail_invoice_info, "field 'blanketDetailInvoiceInfo'", TextView.class);
    target.blanketDetailLinkMan = Utils.findRequiredViewAsType(source, R.id.blanket_detail_link_man, "field 'blanketDetailLinkMan'", TextView.class);
    target.blanketDetailLinkPhone = Utils.findRequiredViewAsType(source, R.id.blanket_detail_link_phone, "field 'blanketDetailLinkPhone'", TextView.class);
    target.blanketDetailLinkAddress = Utils.findRequiredViewAsType(source, R.id.blanket_detail_link_address, "field 'blanketDetailLinkAddress'", TextView.class);
    target.blanketDetailInsureTime = Utils.findRequiredViewAsType(source, R.id.blanket_detail_insure_time, "field 'blanketDetailInsureTime'", TextView.class);
    target.blanketDetailStartTime = Utils.findRequiredViewAsType(source, R.id.blanket_detail_start_time, "field 'blanketDetailStartTime'", TextView.class);
    target.blanketDetailEndTime = Utils.findRequiredViewAsType(source, R.id.blanket_detail_end_time, "field 'blanketDetailEndTime'", TextView.class);
    // The salesman id R.id.blanket_detail_salesman feeds the field blanketDetailMan, which
    // updateView fills with the salesman user name.
    target.blanketDetailMan = Utils.findRequiredViewAsType(source, R.id.blanket_detail_salesman, "field 'blanketDetailMan'", TextView.class);
    target.blanketDetailDateLayout = Utils.findRequiredViewAsType(source, R.id.blanket_detail_date_layout, "field 'blanketDetailDateLayout'", LinearLayout.class);
    target.blanketInsureCompany = Utils.findRequiredViewAsType(source, R.id.blanket_insure_company, "field 'blanketInsureCompany'", TextView.class);
    target.blanketDetailHasUsed = Utils.findRequiredViewAsType(source, R.id.blanket_detail_has_used, "field 'blanketDetailHasUsed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind rather than nulling fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on, anything in the activity that reads these fields sees null.
    target.blanketDetailPiccImage = null;
    target.blanketDetailType = null;
    target.blanketDetailNumber = null;
    target.blanketDetailHasInsure = null;
    target.blanketDetailUsername = null;
    target.blanketDetailBenefitMan = null;
    target.blanketDetailMoenyTitle = null;
    target.blanketDetailMoeny = null;
    target.blanketDetailFee = null;
    target.blanketDetailInvoiceTitle = null;
    target.blanketDetailInvoiceInfo = null;
    target.blanketDetailLinkMan = null;
    target.blanketDetailLinkPhone = null;
    target.blanketDetailLinkAddress = null;
    target.blanketDetailInsureTime = null;
    target.blanketDetailStartTime = null;
    target.blanketDetailEndTime = null;
    target.blanketDetailMan = null;
    target.blanketDetailDateLayout = null;
    target.blanketInsureCompany = null;
    target.blanketDetailHasUsed = null;

    // Cleared last so the guard above catches every later call.
    this.target = null;
  }
}
