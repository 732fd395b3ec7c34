package com.talrivel.zhuoyue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.zhuoyue.activity.SplashActivity;
import com.talrivel.zhuoyue.constant.Address;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * The app's start in its host here, Robolectric (README: "Start"): the Application from the manifest,
 * with the backend stand-in (stubs/backend) on a free port, the launcher activity, the splash time, then the screen it reaches is printed and saved as a screenshot.
 * Not a test (its name keeps it out of `mvn test`); run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port, so the host is known only after start and is
        // read back from the server.
        BackendServer backend = new BackendServer(0).start();
        // The host is given both as a system property and straight to Address, so code reading
        // either source reaches this backend.
        System.setProperty(Address.HOST_PROPERTY, backend.getHost());
        Address.setHost(backend.getHost());
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Caps the walk at ten screens; if activities keep starting, the tenth one built is the
        // one reported.
        for (int i = 0; i < 10; i++) {
            // Three seconds of main-looper time covers the splash screen's delayed start of its
            // next activity.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ViewPager guide = screen.findViewById(R.id.splash_viewPager);
            // No activity was started, but the guide pager has pages: the first-run guide is
            // showing. The code jumps to the last page and clicks its go button to leave it.
            if (next == null && guide != null && guide.getAdapter() != null) {
                System.out.println("GUIDE " + guide.getAdapter().getCount() + " pages: going through them");
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                // Lets the page change settle before the button that belongs to the last page is
                // clicked.
                ShadowLooper.idleMainLooper();
                screen.findViewById(R.id.splash_btn_go).performClick();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Intents without a component, such as system requests, cannot be built as activities
            // here; they are printed and skipped.
            while (next != null && next.getComponent() == null) {
                System.out.println("ASKED " + next.getAction());
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            // Builds the started activity with its own intent, so extras the app passed arrive as
            // they would on a device.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("SCREEN " + screen.getClass().getName());
        System.out.println("TEXTS" + texts);
        // Texts are collected before the backend stops; anything the screen would still fetch
        // after this point cannot load.
        backend.stop();
        try {
            // Measures and lays out at a fixed 1080 by 1920, so the drawing has a size even though
            // no window is attached.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SCREENSHOT " + file.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("SCREENSHOT not drawn: " + t);
        }
    }

    /**
     * Walks the tree depth first and appends each non-empty TextView's text after " | ". Buttons
     * are TextViews too, so their labels appear as well.
     */
    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden tabs and
        // collapsed sections add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
