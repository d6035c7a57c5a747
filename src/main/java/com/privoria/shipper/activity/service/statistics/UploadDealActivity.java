/*
 * Lets the user pick photos for the record whose id comes from the launching intent, then uploads
 * them as a multipart map. The nine-photo layout shows the picks. list mirrors the layout's data
 * and is what verify() turns into request parts: each picker or preview result replaces list from
 * the layout, and a delete removes one entry from both. Adding a photo first checks storage and
 * camera permissions, then opens the picker. Saving runs verify(), which builds param and shows a
 * loading dialog before upload() sends it. Success closes the screen; failure keeps it open and
 * shows the message.
 */
package com.privoria.shipper.activity.service.statistics;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.service.LocalDefine;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Serves as the photo layout's delegate and as the click listener for both buttons; initLisener()
 * wires up both roles.
 */
public class UploadDealActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, View.OnClickListener {

    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.statistics_upload_cancel)
    Button statisticsUploadCancel;
    @BindView(R.id.statistics_upload_save)
    Button statisticsUploadSave;

    /**
     * Read from the "statisticsId" extra in initView() and passed unchanged as the first argument
     * of uploadAgreement, including on retries.
     */
    private String id;
    /**
     * Holds the file paths of the chosen photos, kept equal to the layout's data after each picker
     * or preview result; an empty list blocks saving.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Rebuilt on each save with one entry per path, then read by upload(), also when onReloadData
     * repeats the call.
     */
    private Map<String, RequestBody> param;
    private String[] arr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "租赁协议", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_deal;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("statisticsId");
    }

    @Override
    public void initLisener() {
        // The delegate must be set, or add, delete and item taps never reach the callbacks below.
        mPhotosSnpl.setDelegate(this);
        mPhotosSnpl.setDeleteDrawableResId(R.mipmap.icon_image_delete);
        mPhotosSnpl.setPlusDrawableResId(R.mipmap.take_photo);
        statisticsUploadCancel.setOnClickListener(this);
        statisticsUploadSave.setOnClickListener(this);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The picker needs storage and camera, so all three permissions are checked together. When
        // any is missing, only the request is sent here.
        if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            doYourNeedDo();
        } else {
            AndPermission.with(this)
                    .requestCode(RequestCode.REQUEST_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .send();
        }
    }

    /**
     * Reached from onClickAddNinePhotoItem once all three permissions are held; it only opens the
     * picker.
     */
    @Override
    public void doYourNeedDo() {


        choicePhotoWrapper();


    }


    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The photo leaves the layout and list, which verify() reads.
        mPhotosSnpl.removeItem(position);
        // List.remove(Object) drops only the first equal path, matching the single item just
        // removed from the layout.
        list.remove(model);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Preview opens at the tapped position with the current models as both the full and the
        // selected set, capped by the layout's max item count; its result comes back under
        // REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), LocalDefine.REQUEST_CODE_PHOTO_PREVIEW);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the picker replaces the data, so a cancelled pick leaves both the
        // layout and list as they were.
        if (resultCode == RESULT_OK && requestCode == LocalDefine.REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            //多文件
            list.clear();
            list.addAll(mPhotosSnpl.getData());
            Logger.d("图片集合  %s", list.toString());

        } else if (requestCode == LocalDefine.REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            list.clear();
            list.addAll(mPhotosSnpl.getData());
        }
    }

    private void choicePhotoWrapper() {
        // Camera shots are written under BGAPhotoPickerTakePhoto in external storage; the picker
        // allows up to 100 selections and starts with the layout's current photos already
        // selected.
        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this,
                new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"),
                100,
                mPhotosSnpl.getData(),
                false);
        startActivityForResult(photoPickerIntent, LocalDefine.REQUEST_CODE_CHOOSE_PHOTO);

    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the two buttons fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.statistics_upload_cancel:
                finish();
                break;
            case R.id.statistics_upload_save:
                verify();
                break;
        }
    }

    private void verify() {
        // With no photos, saving only shows a toast; no map is built and no request is sent.
        if (list.size() == 0) {
            ToastUtils.shortToast("请选择上传附件！");
            return;
        }

        // A fresh map on each save means parts from an earlier attempt never carry over.
        param = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // The key appends the path as a filename after the field name, so /sdcard/a.jpg gives
            // a key ending in ;filename="/sdcard/a.jpg" and each distinct path gets its own part;
            // two equal paths yield one key, and the later put replaces the earlier.
            param.put("attachments['photo']\";filename=\"" + list.get(i),
                    RequestBody.create(MediaType.parse("multipart/form-data"),
                            new File(list.get(i))));
        }
        // The dialog is shown before the call and hidden in both onSuccess and onFail.
        showLoadingDialog();
        upload();
    }

    private void upload() {
        // Sends id and param asynchronously through uploadAgreement; the callbacks below handle
        // each outcome.
        RetrofitUtil.getService()
                .uploadAgreement(id, param)
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> data) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(data.getMessage());
                        // Finishing only on success keeps the chosen photos on screen after a
                        // failure, so the user can save again.
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        // Retries with the same id and the same param map built by the last
                        // verify().
                        upload();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {

                    }
                });
    }
}
