/*
 * Downloads an APK of 20000 bytes from the TestServer rule through the app's Retrofit service. A
 * DownloadProgressHandler set on ProgressHelper records the last progress report it receives.
 * UpdateUtils then writes the body to disk, and the test checks the last report and the bytes of
 * the written file.
 */
package com.privoria.shipper.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.utils.progress.DownloadProgressHandler;
import com.privoria.shipper.utils.progress.ProgressHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import retrofit2.Response;

/**
 * The APK download of MainActivity2/VersionActivity: progress reaches the DownloadProgressHandler on
 * the main thread, and the file lands where openApk looks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {
    @Rule
    public final TestServer server = new TestServer();
    /**
     * These three fields keep only the most recent onProgress call, so the asserts see the final
     * report.
     */
    private long lastRead;
    private long lastLength;
    private boolean done;

    @After
    public void tearDown() throws Exception {
        // The handler is set through a static call, so it is cleared here to keep it from reaching
        // later tests.
        ProgressHelper.setProgressHandler(null);
    }

    @Test
    public void downloadReportsProgressAndWritesApk() throws Exception {
        byte[] apk = new byte[20000];
        for (int i = 0; i < apk.length; i++) {
            // Each byte is i mod 256 (256 becomes 0), so a dropped or reordered chunk changes the
            // file.
            apk[i] = (byte) i;
        }
        server.answer("/apk/shipper.apk", new MockResponse().setBody(new Buffer().write(apk)));
        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean isDone) {
                lastRead = bytesRead;
                lastLength = contentLength;
                done = isDone;
            }
        });

        Response<ResponseBody> response = RetrofitUtil.getService()
                .downloadAPK(BaseUrlApi.SERVICE + "/apk/shipper.apk").execute();
        assertTrue(UpdateUtils.writeResponseBodyToDisk(response.body()));
        // Progress reaches the handler through the main looper, so that looper is drained before
        // the fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(done);
        assertEquals(apk.length, lastRead);
        assertEquals(apk.length, lastLength);
        // in the app's own folder, where no other app can change it before the install
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "shipper.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}
