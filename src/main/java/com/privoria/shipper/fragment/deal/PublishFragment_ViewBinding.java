/*
 * Fills PublishFragment's three LinearLayout fields from the given root view and clears them
 * again. The constructor looks up each id and casts it, and unbind sets the fields and the stored
 * target to null, so a second unbind throws.
 */
package com.privoria.shipper.fragment.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class PublishFragment_ViewBinding<T extends PublishFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PublishFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when the layout lacks the id or the view is not a LinearLayout.
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.goToPublishLine = Utils.findRequiredViewAsType(source, R.id.go_to_publish_line, "field 'goToPublishLine'", LinearLayout.class);
    target.goToPublishSupply = Utils.findRequiredViewAsType(source, R.id.go_to_publish_supply, "field 'goToPublishSupply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.goToPublishLine = null;
    target.goToPublishSupply = null;

    this.target = null;
  }
}
