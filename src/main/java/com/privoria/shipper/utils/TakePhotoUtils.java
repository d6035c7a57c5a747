/*
 * Starts the two ways of getting a picture, taking one with the camera or picking one from the
 * gallery. Both return their result to the calling activity's onActivityResult, each under its own
 * request code, so the caller can tell them apart.
 */
package com.privoria.shipper.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.privoria.shipper.service.LocalDefine;

import java.io.File;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * Description :拍照(请求码3)和从相册选图(请求码233)，结果回到activity的onActivityResult
 */
public class TakePhotoUtils {
    /**
     * The request code for picking from the gallery. A taken photo returns under LocalDefine's
     * code instead.
     */
    public static final int REQUEST_SELECT_PHOTO = 233;

    /**
     * 打开相机，照片存到应用的图片目录下以时间命名的jpg文件，返回该文件的Uri(getPath即文件路径)
     */
    public static Uri takePhoto(Activity activity) {
        // This can be null when external storage is unavailable. The app's internal files folder
        // is then used instead.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The returned Uri is the caller's only handle on where the photo lands. The caller must
        // keep it until onActivityResult fires.
        Uri uri = Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Android 7.0起file Uri不能交给别的应用，相机拿到的是FileProvider的Uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", photo) : uri);
        // Without the write grant the camera app could not write through the content Uri it is
        // handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, LocalDefine.REQUEST_CODE_TAKE_PHOTO);
        return uri;
    }

    // 打开选图界面选一张图片，结果是"SELECTED_PHOTOS"下的文件路径列表
    public static void selectPhoto(Activity activity) {
        Intent intent = BGAPhotoPickerActivity.newIntent(activity, null, 1, null, false);
        // The chosen paths come back under REQUEST_SELECT_PHOTO, not under the camera's code.
        activity.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }
}
