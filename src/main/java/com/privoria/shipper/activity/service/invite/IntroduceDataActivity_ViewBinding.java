/*
 * Connects IntroduceDataActivity's tab layout, pager and button fields to the views in an inflated
 * layout. unbind nulls those fields and the target, so it can succeed only once.
 */
package com.privoria.shipper.activity.service.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoria.shipper.R;

public class IntroduceDataActivity_ViewBinding<T extends IntroduceDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntroduceDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.introduceDataTablayout = Utils.findRequiredViewAsType(source, R.id.introduce_data_tablayout, "field 'introduceDataTablayout'", TabLayout.class);
    target.introduceDataViewpager = Utils.findRequiredViewAsType(source, R.id.introduce_data_viewpager, "field 'introduceDataViewpager'", ViewPager.class);
    target.goToIntroduceClient = Utils.findRequiredViewAsType(source, R.id.go_to_introduce_client, "field 'goToIntroduceClient'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.introduceDataTablayout = null;
    target.introduceDataViewpager = null;
    target.goToIntroduceClient = null;

    this.target = null;
  }
}
