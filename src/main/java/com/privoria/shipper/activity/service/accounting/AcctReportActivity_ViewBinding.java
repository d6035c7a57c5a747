/*
 * Binds AcctReportActivity's six views by resource id from the given root view when constructed.
 * unbind sets them back to null and forgets the activity, and it throws if called a second time.
 */
package com.privoria.shipper.activity.service.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class AcctReportActivity_ViewBinding<T extends AcctReportActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup fails with an error naming the field if the id is missing from source or
   * the view is of another class, so the activity's layout must contain all six ids.
   */
  @UiThread
  public AcctReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.acctReportDateImage = Utils.findRequiredViewAsType(source, R.id.acct_report_date_image, "field 'acctReportDateImage'", ImageView.class);
    target.acctReportDate = Utils.findRequiredViewAsType(source, R.id.acct_report_date, "field 'acctReportDate'", TextView.class);
    target.acctReportType = Utils.findRequiredViewAsType(source, R.id.acct_report_type, "field 'acctReportType'", TextView.class);
    target.acctReportTypeLayout = Utils.findRequiredViewAsType(source, R.id.acct_report_type_layout, "field 'acctReportTypeLayout'", RelativeLayout.class);
    target.acctReportProgressBar = Utils.findRequiredViewAsType(source, R.id.acct_report_progressBar, "field 'acctReportProgressBar'", ProgressBar.class);
    target.acctReportWebview = Utils.findRequiredViewAsType(source, R.id.acct_report_webview, "field 'acctReportWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acctReportDateImage = null;
    target.acctReportDate = null;
    target.acctReportType = null;
    target.acctReportTypeLayout = null;
    target.acctReportProgressBar = null;
    target.acctReportWebview = null;

    // Cleared last, so a later unbind finds null and throws.
    this.target = null;
  }
}
