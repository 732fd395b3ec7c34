package com.talrivel.zhuoyue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.main.LiveListNewAct;
import com.talrivel.zhuoyue.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Live classes: the list of lives. */
public class LivesTest extends AppTest {

    @Test
    public void theLiveListShowsTheSeededLives() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_two_lin).performClick();
        waitFor("discover tab", () -> main.findViewById(R.id.ll_discover_live) != null);
        main.findViewById(R.id.ll_discover_live).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        LiveListNewAct list = Robolectric.buildActivity(LiveListNewAct.class, next).setup().get();
        waitFor("lives", () -> texts(list).contains("二建施工管理直播冲刺班") && texts(list).contains("直播列表"));
    }
}
