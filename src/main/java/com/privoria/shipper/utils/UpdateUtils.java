/*
 * Saves a downloaded update package to one fixed file and hands a package file to the system
 * installer. writeResponseBodyToDisk writes the apk_name file in the app's external files folder,
 * and openApk is then given that file. The FileProvider authority here is the same one
 * TakePhotoUtils uses.
 */
package com.privoria.shipper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Description :下载和安装新版本的APK
 */
public class UpdateUtils {

    /**
     * 把下载的APK写到应用自己的外部文件目录下的apk_name文件(覆盖旧文件，别的应用改不了)，成功返回true
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body) {
        if (body == null) {
            return false;
        }
        // FileOutputStream truncates an existing file of this name, so each download replaces the
        // last.
        File file = new File(ShipperApplication.mApplcationContext.getExternalFilesDir(null),
                ShipperApplication.mApplcationContext.getString(R.string.apk_name));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            // The stream is copied in 4096-byte chunks. A 10000-byte body, for example, is written
            // as 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            // The method returns true only after the whole stream is copied and flushed. A read or
            // write failure partway through returns false and leaves the bytes written so far in
            // the file.
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Both streams are closed whether the copy succeeded or failed. Errors while closing
            // are swallowed, so they never change the returned result.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 打开系统安装界面安装apk。Android 7.0起通过应用的FileProvider("包名.fileProvider")提供文件
     */
    public static void openApk(Context context, Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android 7.0 and later a file Uri may not cross to another app, so the installer
            // gets a content Uri built from the package name.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            // Without the read grant the installer could not open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // context only supplies the package name and the FileProvider lookup. The installer is
        // started from activity.
        activity.startActivity(intent);
    }
}
