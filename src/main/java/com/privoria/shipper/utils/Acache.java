/*
 * Reads JSON objects back from a file cache, with one file per key in an Acache folder under the
 * app's cache directory, and can wipe that folder. get creates the folder if it is missing and
 * returns an instance bound to it. getAsJSONObject maps a key to its file and parses the UTF-8
 * text that readText returns.
 */
package com.privoria.shipper.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Description :文件缓存，每个key存成应用缓存目录下Acache文件夹里的一个文件
 */
public class Acache {
    private static final String CACHE_DIR = "Acache";
    private final File cacheDir;

    private Acache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Acache get(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new Acache(dir);
    }

    // 读取key对应的JSON对象，没有缓存或内容不是JSON对象时返回null
    public JSONObject getAsJSONObject(String key) {
        // The file name is the key's String hashCode in decimal, so key "a" maps to file "97". A
        // null key throws before any file is checked.
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try {
            // An unreadable file and text that is not a JSON object both end in the same null as a
            // missing entry.
            return new JSONObject(readText(file));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    // 清除所有缓存
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only direct children are deleted, and each delete result is ignored, so a file that
            // cannot be removed stays without any error.
            file.delete();
        }
    }

    private static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
