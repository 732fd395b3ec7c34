package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.view.View;

import com.pelrovo.agent.android.ruem.agent.ActionManager;
import com.pelrovo.agent.android.ruem.agent.ConfigLoader;
import com.pelrovo.agent.android.ruem.agent.storage.EventDatabase;
import com.pelrovo.agent.android.ruem.util.LocationHelper;
import com.talrivel.zhuoyue.activity.SysSettingActivity;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.widget.ClearCachePop;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Collector;

/**
 * The PelroVo monitoring agent inside the app, its CollectorUrl setting pointing at a collector stand-in. The agent
 * starts once per process (static state), so this class runs in its own sandbox (its own instrumentation config)
 * and its one test follows the agent from the app's start.
 */
@Config(application = AgentTest.AgentApp.class, instrumentedPackages = "com.pelrovo.agent")
public class AgentTest extends AppTest {

    static Collector collector;

    /** The app, with the agent's CollectorUrl setting given as assets/pelrovo.properties would give it. */
    public static class AgentApp extends DemoApplication {
        @Override
        public void onCreate() {
            try {
                if (collector == null) {
                    collector = new Collector().start();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Properties settings = new Properties();
            settings.setProperty("CollectorUrl", collector.getUrl());
            ConfigLoader.load(settings);
            super.onCreate();
        }
    }

    @Test
    public void screensAndClicksAreStoredAndReportedAndTheLocationIsCached() throws Exception {
        ActivityController<SysSettingActivity> screen = Robolectric.buildActivity(SysSettingActivity.class).setup();
        screen.get().findViewById(R.id.sys_clear_cache_btn).performClick();
        Field pop = SysSettingActivity.class.getDeclaredField("clearCachePop");
        pop.setAccessible(true);
        View no = ((ClearCachePop) pop.get(screen.get())).getPopupWindowView().findViewById(R.id.clear_no);
        no.performClick();
        screen.pause().stop().destroy();

        ActionManager.flush();
        String stored = stored();
        assertTrue(stored, stored.contains("SysSettingActivity") && stored.contains("clear_no"));

        waitLong("visit", () -> !collector.received("/mi/dc/v2/visit/start").isEmpty());
        waitLong("report", () -> reported().contains("SysSettingActivity") && reported().contains("clear_no"));

        LocationHelper.refreshLocation(false);
        assertEquals("本机", LocationHelper.getLocation().countryName);
        assertTrue(!collector.received("/services/ip").isEmpty());
    }

    /** Waits up to 40 s: the agent sends what it stored every 10 s. */
    private static void waitLong(String what, Callable<Boolean> condition) throws Exception {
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
        StringBuilder reports = new StringBuilder();
        for (Collector.Received r : collector.received("/mi/dc/v2/action/report")) {
            reports.append(r.body).append('\n');
        }
        return reports.toString();
    }
}
