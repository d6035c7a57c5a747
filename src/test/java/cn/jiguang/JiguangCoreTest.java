/*
 * Runs the push SDK's core under Robolectric in two tests. The first checks that init replaces the
 * default uncaught-exception handler with a crash handler that collects device facts and then
 * hands the crash on to the handler it replaced. The second records four timings of one event and
 * reads back the single combined row from the stats database. It then points the report sender at
 * a local MockWebServer and checks that a flush POSTs a JSON array.
 */
package cn.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import cn.jiguang.app.running.CrashHandler;
import cn.jiguang.core.report.ReportSender;
import cn.jiguang.core.storage.StatsDatabase;
import cn.jiguang.core.storage.StatsRecord;
import cn.jiguang.device.DeviceInfo;
import cn.jiguang.device.EventReporter;
import cn.jpush.android.api.JPushInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JiguangCoreTest {

    @Test
    public void pushInitInstallsCrashHandlerThatHandsOnAndCollectsDeviceInfo() {
        final Throwable[] seen = new Throwable[1];
        // Installed before init so the crash handler has a previous handler to pass the crash to.
        // The one-element array lets the anonymous class store what it receives.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                seen[0] = e;
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        JPushInterface.init(app);

        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        String info = DeviceInfo.getInstance().getDeviceInfo();
        assertTrue(info, info.contains(Build.MODEL));
        assertTrue(DeviceInfo.getInstance().getSdkTags().startsWith(app.getPackageName()));

        IllegalStateException crash = new IllegalStateException("boom");
        try {
            // The test expects a RuntimeException whose cause is this crash, and, below, that the
            // previous handler received the same crash.
            CrashHandler.getInstance().uncaughtException(Thread.currentThread(), crash);
            fail("the crash goes on after it is handed over");
        } catch (RuntimeException expected) {
            assertSame(crash, expected.getCause());
        }
        assertSame(crash, seen[0]);
    }

    @Test
    public void eventsAreCountedByDurationAndFlushedToTheReportServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The durations 500, 2000, 4000 and 900 are expected to land as two short, one medium and
        // one long, all counted under event id 7.
        EventReporter.recordEvent(app, 7, 500, 0);
        EventReporter.recordEvent(app, 7, 2000, 0);
        EventReporter.recordEvent(app, 7, 4000, 0);
        EventReporter.recordEvent(app, 7, 900, 0);

        StatsDatabase db = StatsDatabase.getInstance(app);
        db.open(false);
        Cursor c = db.queryAll();
        StatsRecord record = db.readRecord(c);
        // Exactly one row: the four calls are merged into one record rather than stored one by
        // one.
        assertEquals(false, c.moveToNext());
        c.close();
        db.close();
        assertEquals("7", record.getEventId());
        assertEquals(4, record.getCount());
        assertEquals(2, record.getShortCount());
        assertEquals(1, record.getMediumCount());
        assertEquals(1, record.getLongCount());

        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            // The static report URL is swapped for the mock server's address and reset in finally,
            // so later tests do not send to it.
            ReportSender.reportUrl = server.url("/report").toString();
            EventReporter.flush(app);
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            assertTrue(request.getBody().readUtf8().startsWith("[{"));
        } finally {
            ReportSender.reportUrl = "";
            server.shutdown();
        }
    }
}
