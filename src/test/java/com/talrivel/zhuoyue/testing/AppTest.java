package com.talrivel.zhuoyue.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.zhuoyue.cacheprovider.CacheProvider;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.util.NoDoubleClickUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Runs each test against its own backend stand-in, which the app's address setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;

    /** Clicks the app ignores after an earlier one (static state that outlives a test): forget them. */
    @Before
    public void forgetEarlierClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field last = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // and the answers the app cached (CacheProvider), which would stand for the next test's server
        Field cache = CacheProvider.class.getDeclaredField("userCacheProviders");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    @Before
    public void startBackend() throws IOException {
        backend = new BackendServer(0).start();
        System.setProperty(Address.HOST_PROPERTY, backend.getHost());
        Address.setHost(backend.getHost());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Opens a screen with the intent the app started it with (null: as the launcher or a test does). */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The intent as the system hands it to the screen it starts: its extras cross a parcel (fresh copies). */
    protected static Intent delivered(Intent sent) {
        Parcel parcel = Parcel.obtain();
        try {
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The next start of the service, past those started aside (the main screen starts the course downloads). */
    protected static Intent startedService(Class<? extends Service> service) {
        Intent start;
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!service.getName().equals(start.getComponent().getClassName()));
        return start;
    }

    /**
     * Closes the screens a test opened, so that they no longer receive the app's events and the app's single
     * fragments (getInstance()) are free for the next test's screens.
     */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that fails to close does not concern the next test
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Logs the seed user in through LoginActivity. */
    protected void login() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_account_edt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_pwd_edt)).setText("zhuoyue123");
        tap(login, "登录");
        waitFor("login", login::isFinishing);
    }

    /** The shown TextView under the view whose text is the text, or null. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the type under the view, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown text (or its nearest parent that takes clicks) as a user does; returns the screen it starts. */
    protected static Intent tap(View root, String text) {
        TextView shown = find(root, text);
        if (shown == null) {
            fail("no " + text + " in" + texts(root));
        }
        clickable(shown).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Intent tap(Activity screen, String text) {
        return tap(screen.getWindow().getDecorView(), text);
    }

    /** The view or its nearest parent that takes clicks. */
    protected static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lets the main looper and the network threads run until the condition holds (30 s at most). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The texts a user sees under a view, joined by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
