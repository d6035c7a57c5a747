/*
 * Connects the three views that UploadDealActivity declares with @BindView to their layout ids,
 * and clears them again later. The constructor looks up each id in source and assigns the typed
 * view to the activity's field, failing if a view is missing or has another type; unbind() nulls
 * those fields and the stored target.
 */
package com.privoria.shipper.activity.service.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privoria.shipper.R;

public class UploadDealActivity_ViewBinding<T extends UploadDealActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UploadDealActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.statisticsUploadCancel = Utils.findRequiredViewAsType(source, R.id.statistics_upload_cancel, "field 'statisticsUploadCancel'", Button.class);
    target.statisticsUploadSave = Utils.findRequiredViewAsType(source, R.id.statistics_upload_save, "field 'statisticsUploadSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotosSnpl = null;
    target.statisticsUploadCancel = null;
    target.statisticsUploadSave = null;

    this.target = null;
  }
}
