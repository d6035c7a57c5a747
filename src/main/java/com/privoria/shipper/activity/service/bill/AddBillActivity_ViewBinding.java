/*
 * Implements ButterKnife's Unbinder for AddBillActivity: it fills the activity's view fields from
 * an inflated layout and later clears them. The constructor looks up every view by id inside
 * source through Utils.findRequiredViewAsType, which fails right away when a required view is
 * absent, so a layout missing any of these ids cannot be bound. unbind must run only once after
 * construction: it nulls every field it set, then drops its own reference. A second call throws.
 */
package com.privoria.shipper.activity.service.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AddBillActivity_ViewBinding<T extends AddBillActivity> implements Unbinder {
    /**
     * Holds the activity being bound from construction until unbind, and doubles as the "already
     * unbound" flag once it is set to null.
     */
    protected T target;

    /**
     * Binding runs on the UI thread, and source must be the root that contains every id below.
     * Each lookup assigns straight into a package-visible field of target, so those fields must
     * keep their names and view types.
     */
    @UiThread
    public AddBillActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The string argument only names the field in the error raised when the id is missing. The
        // class argument is the type the found view is cast to, so changing a field's type in the
        // activity needs the same change here.
        target.openBillType = Utils.findRequiredViewAsType(source, R.id.open_bill_type, "field 'openBillType'", TextView.class);
        target.openBillTypeLayout = Utils.findRequiredViewAsType(source, R.id.open_bill_type_layout, "field 'openBillTypeLayout'", LinearLayout.class);
        target.openBillTaxRate = Utils.findRequiredViewAsType(source, R.id.open_bill_tax_rate, "field 'openBillTaxRate'", TextView.class);
        target.openBillTaxRateLayout = Utils.findRequiredViewAsType(source, R.id.open_bill_tax_rate_layout, "field 'openBillTaxRateLayout'", LinearLayout.class);
        target.openBillCommonInfo = Utils.findRequiredViewAsType(source, R.id.open_bill_common_info, "field 'openBillCommonInfo'", TextView.class);
        target.openBillTaxPayer = Utils.findRequiredViewAsType(source, R.id.open_bill_tax_payer, "field 'openBillTaxPayer'", EditText.class);
        target.openBillMoreInfo = Utils.findRequiredViewAsType(source, R.id.open_bill_more_info, "field 'openBillMoreInfo'", TextView.class);
        target.openBillMoreInfoLayout = Utils.findRequiredViewAsType(source, R.id.open_bill_more_info_layout, "field 'openBillMoreInfoLayout'", LinearLayout.class);
        target.openBillTaxPayerNumber = Utils.findRequiredViewAsType(source, R.id.open_bill_tax_payer_number, "field 'openBillTaxPayerNumber'", EditText.class);
        target.openBillAddress = Utils.findRequiredViewAsType(source, R.id.open_bill_address, "field 'openBillAddress'", EditText.class);
        target.openBillPhone = Utils.findRequiredViewAsType(source, R.id.open_bill_phone, "field 'openBillPhone'", EditText.class);
        target.openBillOpeningBank = Utils.findRequiredViewAsType(source, R.id.open_bill_opening_bank, "field 'openBillOpeningBank'", EditText.class);
        target.openBillOpeningBankNumber = Utils.findRequiredViewAsType(source, R.id.open_bill_opening_bank_number, "field 'openBillOpeningBankNumber'", EditText.class);
        target.openBillTypeView = Utils.findRequiredViewAsType(source, R.id.open_bill_type_view, "field 'openBillTypeView'", LinearLayout.class);
        target.openBillGoodsInfoLayout = Utils.findRequiredViewAsType(source, R.id.open_bill_goods_info_layout, "field 'openBillGoodsInfoLayout'", LinearLayout.class);
        target.openBillGoodsInfo = Utils.findRequiredViewAsType(source, R.id.open_bill_goods_info, "field 'openBillGoodsInfo'", TextView.class);
        target.openBillCancelButton = Utils.findRequiredViewAsType(source, R.id.open_bill_cancel_button, "field 'openBillCancelButton'", Button.class);
        target.openBillSaveButton = Utils.findRequiredViewAsType(source, R.id.open_bill_save_button, "field 'openBillSaveButton'", Button.class);
        target.openBillSkr = Utils.findRequiredViewAsType(source, R.id.open_bill_skr, "field 'openBillSkr'", EditText.class);
        target.openBillFhr = Utils.findRequiredViewAsType(source, R.id.open_bill_fhr, "field 'openBillFhr'", EditText.class);
        target.openBillMemo = Utils.findRequiredViewAsType(source, R.id.open_bill_memo, "field 'openBillMemo'", EditText.class);
    }

    /**
     * Subclasses that add bindings must call super.unbind() as well, so that these fields and the
     * target reference are also cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the activity's views be collected. Any code that runs afterwards
        // and reads one of these fields sees null.
        target.openBillType = null;
        target.openBillTypeLayout = null;
        target.openBillTaxRate = null;
        target.openBillTaxRateLayout = null;
        target.openBillCommonInfo = null;
        target.openBillTaxPayer = null;
        target.openBillMoreInfo = null;
        target.openBillMoreInfoLayout = null;
        target.openBillTaxPayerNumber = null;
        target.openBillAddress = null;
        target.openBillPhone = null;
        target.openBillOpeningBank = null;
        target.openBillOpeningBankNumber = null;
        target.openBillTypeView = null;
        target.openBillGoodsInfoLayout = null;
        target.openBillGoodsInfo = null;
        target.openBillCancelButton = null;
        target.openBillSaveButton = null;
        target.openBillSkr = null;
        target.openBillFhr = null;
        target.openBillMemo = null;

        // Cleared last, so that a repeated call is caught by the null check above.
        this.target = null;
    }
}
