/*
 * Drives SplashActivity and MainActivity under Robolectric's paused main looper, advancing virtual
 * time to check when the splash moves on. The FIRSTINSTALL preference decides the path: unset
 * leads to the guide pages, and false leads to a timed hand-over to MainActivity. Started screens
 * are read from the application's queue of started intents rather than being built. The tab test
 * relies on shown() finding exactly one visible fragment in the main container.
 */
package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.SplashActivity;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.fragment.ClassFragment;
import com.talrivel.zhuoyue.fragment.DiscoverFragment;
import com.talrivel.zhuoyue.fragment.MeFragment;
import com.talrivel.zhuoyue.main.ExamMainNewFragment;
import com.talrivel.zhuoyue.main.StudyNewFragment;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: splash and guide pages, then MainActivity and its five tabs. */
public class StartTest extends AppTest {

    /**
     * A launcher intent aimed at SplashActivity, as a device's home screen sends it.
     */
    private static Intent launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return intent;
    }

    @Test
    public void firstInstallShowsThreeGuidePagesAndTheLastOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DemoApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // The looper is advanced by 3 s of virtual time before the guide pager is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ViewPager pager = splash.findViewById(R.id.splash_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The preference is read with a default of true, so a missing value counts as a first
        // install; after the splash has run, it must be false.
        assertFalse(PreferencesUtils.getBoolean(app, Constant.FIRSTINSTALL, true));

        // Item 2 is the last of the three pages, counting from 0, and that is where the 立即体验
        // button must be found.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        Intent next = tap(splash, "立即体验");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartOpensMainAfterTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putBoolean(app, Constant.FIRSTINSTALL, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // With the guide pages skipped, nothing has started after 2 s but MainActivity has started
        // after 3 s. This pins the splash's delay between those two times.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashExitsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putBoolean(app, Constant.FIRSTINSTALL, false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        SplashActivity splash = controller.get();
        // Back is sent while the splash's timed hand-over is still pending.
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.isFinishing());
        // The splash is destroyed before time is advanced, so the check below shows that its
        // pending hand-over does not fire after back.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(app).getNextStartedActivity()); // the splash's time passing opens no main screen
    }

    @Test
    public void mainSwitchesAmongItsFiveTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof StudyNewFragment);
        // The tab labels and the fragment classes are paired by index. The loop ends on 学习, which
        // shows that switching back to the first tab also works.
        String[] tabs = {"发现", "题库", "社区", "我的", "学习"};
        Class<?>[] pages = {DiscoverFragment.class, ExamMainNewFragment.class, ClassFragment.class, MeFragment.class,
                StudyNewFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i], shown(main).getClass());
        }
    }

    /**
     * Returns the one fragment that is added, not hidden and placed in main_fragment. It fails if
     * two fragments match and returns null if none does.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.main_fragment) {
                assertEquals("one tab at a time", null, visible);
                visible = f;
            }
        }
        return visible;
    }
}
