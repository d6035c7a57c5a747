/*
 * Handles two image jobs. getBlurBitmap draws the whole window into a bitmap one eighth the size,
 * then blurs it with boxBlur, which runs blurPass horizontally into a scratch array and then
 * vertically back. scal shrinks a picture file by a power-of-two sample size and writes it as a
 * JPEG to a new cache file for upload.
 */
package com.privoria.shipper.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.privoria.shipper.ShipperApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description :图片处理
 */
public class ImageUtils {
    // 截图缩小的倍数，缩小后再模糊
    private static final int BLUR_SCALE = 8;
    // 模糊半径(缩小后的像素)
    private static final int BLUR_RADIUS = 4;
    // 上传前图片的最长边
    private static final int MAX_SIDE = 1280;
    // 上传前图片的JPEG压缩质量
    private static final int QUALITY = 80;

    /**
     * 把当前页面画成一张缩小后模糊的图片，用作侧滑筛选栏的背景。页面还没布局时按屏幕大小画。
     */
    public static Bitmap getBlurBitmap(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        // Before the first layout the decor view measures 0, so the screen size is used instead.
        if (width == 0 || height == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        // The Math.max with 1 keeps each side at least one pixel, since createBitmap rejects a
        // zero size. For example, 1080x1920 becomes 135x240.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width / BLUR_SCALE), Math.max(1, height / BLUR_SCALE),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas makes the view draw straight into the small bitmap, so no full-size
        // copy is made.
        canvas.scale(1f / BLUR_SCALE, 1f / BLUR_SCALE);
        view.draw(canvas);
        // After the eightfold shrink, a radius of 4 small pixels spans about 32 screen pixels in
        // each direction.
        return boxBlur(bitmap, BLUR_RADIUS);
    }

    // 横向、纵向各做一次均值模糊
    private static Bitmap boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // Two one-dimensional passes give the same box average as one two-dimensional pass, apart
        // from integer rounding. Each pass reads 2r+1 values per pixel instead of (2r+1) squared.
        blurPass(pixels, temp, w, h, radius, true);
        blurPass(temp, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so count shrinks there. With radius 4, the
                // first pixel averages 5 values and an inner pixel averages 9.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0..255, and the other channels are masked
                    // after a signed shift. The sums stay far below int limits, at most 9 x 255.
                    a += (p >>> 24);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                // Integer division truncates each channel average before the channels are packed
                // back into ARGB.
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }

    /**
     * 上传前压缩图片：最长边缩到1280以内，存成JPEG到缓存目录，返回新文件路径；图片读不出来或保存失败时返回原路径
     */
    public static String scal(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size without loading pixels. A missing or non-image file
        // leaves the size at or below 0, so the original path is kept.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) {
            return path;
        }
        int sampleSize = 1;
        // Doubles until the longest side fits. For example, 4000 becomes 2000 at 2 and then 1000
        // at 4, so sampleSize is 4; an image whose longest side is at most 1280 stays at 1 but is
        // still re-encoded.
        while (side / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The millisecond timestamp in the name gives each call its own file.
        File file = new File(ShipperApplication.mApplcationContext.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return file.getPath();
        } catch (IOException e) {
            return path;
        } finally {
            // The bitmap is recycled on every path after the JPEG write, and the stream is closed
            // with any close error ignored.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
