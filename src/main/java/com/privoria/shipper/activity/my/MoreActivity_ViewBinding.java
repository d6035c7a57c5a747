/*
 * Binds the version label and the four menu row layouts of the More screen onto a MoreActivity by
 * id, and clears them in unbind. Each lookup uses findRequiredViewAsType, which throws when the id
 * is absent from the inflated view or the view is of another class. The label must therefore be a
 * TextView and the four rows LinearLayouts.
 */
package com.privoria.shipper.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myVersion = Utils.findRequiredViewAsType(source, R.id.my_version, "field 'myVersion'", TextView.class);
    target.myVersionLayout = Utils.findRequiredViewAsType(source, R.id.my_version_layout, "field 'myVersionLayout'", LinearLayout.class);
    target.myServiceLayout = Utils.findRequiredViewAsType(source, R.id.my_service_layout, "field 'myServiceLayout'", LinearLayout.class);
    target.myQuestionLayout = Utils.findRequiredViewAsType(source, R.id.my_question_layout, "field 'myQuestionLayout'", LinearLayout.class);
    target.myAboutLayout = Utils.findRequiredViewAsType(source, R.id.my_about_layout, "field 'myAboutLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here makes a double unbind visible instead
    // of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myVersion = null;
    target.myVersionLayout = null;
    target.myServiceLayout = null;
    target.myQuestionLayout = null;
    target.myAboutLayout = null;

    this.target = null;
  }
}
