package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import com.calvelia.sdk.nanohttpd.protocols.http.NanoHTTPD;
import com.pelrovo.agent.android.ruem.agent.ActionManager;
import com.pelrovo.agent.android.ruem.agent.ConfigLoader;
import com.pelrovo.agent.android.ruem.agent.storage.EventDatabase;
import com.pelrovo.agent.android.ruem.util.LocationHelper;
import com.talrivel.zhuoyue.activity.CourseListActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.SplashActivity;
import com.talrivel.zhuoyue.activity.SysSettingActivity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.widget.ClearCachePop;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.Collector;

/**
 * The PelroVo monitoring agent inside the app, its CollectorUrl setting pointing at a collector stand-in. The agent
 * starts once per process (static state), so this class runs in its own sandbox (an instrumentation config of its
 * own, which leaves the agent's clock real) and its tests follow the agent from the app's start. The agent listens to
 * the lifecycle of the first Application (Robolectric makes one a test), so the screens test runs first.
 */
@Config(application = AgentTest.AgentApp.class, instrumentedPackages = "com.talrivel.zhuoyue.app")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AgentTest extends AppTest {

    /**
     * Robolectric makes a new application for each test. This and the crash list are static, so
     * all tests share one collector.
     */
    static Collector collector;
    /** What reached the default uncaught-exception handler that was there before the agent's. */
    static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    /** The app, with the agent's CollectorUrl setting given as assets/pelrovo.properties would give it. */
    public static class AgentApp extends DemoApplication {
        @Override
        public void onCreate() {
            try {
                // Only the first onCreate starts the collector and installs the handler. Later
                // ones reuse them.
                if (collector == null) {
                    collector = new Collector().start();
                    // the earlier default handler, which the agent's crash catcher hands on to (without one it ends
                    // the process)
                    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                        crashes.add(e);
                        e.printStackTrace();
                    });
                }
            } catch (IOException e) {
                // A collector that cannot start fails application creation.
                throw new IllegalStateException(e);
            }
            Properties settings = new Properties();
            settings.setProperty("CollectorUrl", collector.getUrl());
            // Loaded before super.onCreate, so the agent starts with this CollectorUrl.
            ConfigLoader.load(settings);
            super.onCreate();
        }
    }

    /**
     * The name sorts first under NAME_ASCENDING, which keeps this test first as the class comment
     * requires.
     */
    @Test
    public void appStartScreensAndAClickAreStoredAndReported() throws Exception {
        // Marked as already installed before the splash opens.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), Constant.FIRSTINSTALL, false);
        open(SplashActivity.class, null);
        // Advances the main looper 3 s so the splash's delayed step has run before the next
        // started screen is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity main = open(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor("majors", () -> texts(main).contains("会计"));
        open(CourseListActivity.class, tap(main, "会计"));
        SysSettingActivity settings = open(SysSettingActivity.class, null);
        tap(settings, "清除缓存");
        // The pop is a private field, reached by reflection.
        Field pop = SysSettingActivity.class.getDeclaredField("clearCachePop");
        pop.setAccessible(true);
        tap(((ClearCachePop) pop.get(settings)).getPopupWindowView(), "取消");
        closeScreens();

        ActionManager.flush(); // each screen's display action (type 6) and the click
        // Reads the database directly, so the flush above must come first.
        String stored = stored();
        for (String screen : new String[] {"SplashActivity", "MainActivity", "CourseListActivity", "SysSettingActivity"}) {
            assertTrue(stored, stored.contains("\"name\":\"" + screen + "\",\"type\":6"));
        }
        assertTrue(stored, stored.contains("Clicked: 取消"));

        waitLong("visit", () -> !collector.received("/mi/dc/v2/visit/start").isEmpty());
        // The display of CourseListActivity stands in for the screens being reported.
        waitLong("report", () -> reported().contains("\"name\":\"CourseListActivity\",\"type\":6") && reported().contains("Clicked: 取消"));
    }

    @Test
    public void httpCallOfTheStreamServerIsMeasuredAndReported() throws Exception {
        // com.calvelia.sdk.HttpServer in stream mode fetches each segment from the media host through Callback.execute
        Constructor<?> streamServer = Class.forName("com.calvelia.sdk.HttpServer").getDeclaredConstructor(int.class, String.class);
        streamServer.setAccessible(true);
        NanoHTTPD server = (NanoHTTPD) streamServer.newInstance(1 /* STREAM_SERVER */, backend.getHost() + "media/");
        server.start();
        backend.getMedia().setSegmentMillis(300); // the media host takes 300 ms to send the segment
        HttpURLConnection player = (HttpURLConnection) new URL("http://localhost:" + server.getListeningPort() + "/101-0.ts").openConnection();
        assertEquals(200, player.getResponseCode());
        // Closing the stream completes the call, so the agent can record it.
        player.getInputStream().close();
        waitLong("http report", () -> reported().contains("101-0.ts"));
        // Non-greedy, within one report: group 1 is the duration, group 2 the status code.
        Matcher call = Pattern.compile("\"GET [^\"]*/101-0\\.ts\".*?\"duration\":(\\d+).*?\"statusCode\":(\\d+)").matcher(reported());
        assertTrue(reported(), call.find());
        assertEquals("200", call.group(2));
        // The duration must cover at least the 300 ms the media host held the segment.
        assertTrue(call.group(1), Long.parseLong(call.group(1)) >= 300);
    }

    @Test
    public void crashIsReportedAndHandedOn() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("下载线程崩溃");
        }, "worker");
        worker.start();
        // The handler runs on the worker before it ends, so join makes the entry visible here.
        worker.join();

        // Takes the last entry because earlier crashes in this process may also be listed.
        assertEquals("下载线程崩溃", crashes.get(crashes.size() - 1).getMessage());
        waitLong("crash report", () -> crashReports().contains("下载线程崩溃"));
        assertTrue(crashReports().contains("IllegalStateException"));
    }

    @Test
    public void locationIsReadFromTheCollectorAndCached() throws Exception {
        LocationHelper.refreshLocation(false);
        assertEquals("本机", LocationHelper.getLocation().countryName);
        // Counted so the cached call below can be shown to send no new request.
        int asked = collector.received("/services/ip").size();
        assertTrue(asked > 0);

        LocationHelper.refreshLocation(true); // within 6 hours: the cached answer stands
        assertEquals(asked, collector.received("/services/ip").size());
        assertEquals("本机", LocationHelper.getLocation().countryName);
    }

    /** Waits up to 40 s: the agent sends what it stored every 10 s. */
    private static void waitLong(String what, Callable<Boolean> condition) throws Exception {
        // 40 s covers several of the agent's 10 s sending rounds.
        long end = System.currentTimeMillis() + 40000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(100);
        }
    }

    /** The events in the agent's SQLite store. */
    private static String stored() throws Exception {
        StringBuilder events = new StringBuilder();
        try (Cursor cursor = EventDatabase.getInstance().queryEvents()) {
            for (boolean row = cursor.getCount() > 0; row; row = cursor.moveToNext()) {
                events.append(cursor.getString(cursor.getColumnIndexOrThrow("Oa"))).append('\n');
            }
        }
        return events.toString();
    }

    private static String reported() {
        return bodies("/mi/dc/v2/action/report");
    }

    private static String crashReports() {
        return bodies("/mi/dc/v2/crash/report");
    }

    /**
     * Joins every request body received on the path, one per line. The result is empty if none
     * arrived.
     */
    private static String bodies(String path) {
        StringBuilder reports = new StringBuilder();
        for (Collector.Received r : collector.received(path)) {
            reports.append(r.body).append('\n');
        }
        return reports.toString();
    }
}
