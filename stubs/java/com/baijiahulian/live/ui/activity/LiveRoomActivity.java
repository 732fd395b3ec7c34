// Stand-in for the BaijiaYun live SDK com.baijiahulian.live.ui.activity.LiveRoomActivity (SDK not served; the
// live host is not rebuilt): shows the room code and the user's name, and the room's documents in its PPT pager
// (com.baijiayun.ppt.PPTView, a page each through PPTPagerAdapter).
package com.baijiahulian.live.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiahulian.livecore.LiveSDK;
import com.baijiayun.ppt.PPTView;

public class LiveRoomActivity extends Activity {
    public static final String EXTRA_CODE = "live_room_code";
    public static final String EXTRA_NAME = "live_room_name";

    private static boolean shouldShowTechSupport = true;

    public static void setShouldShowTechSupport(boolean show) {
        shouldShowTechSupport = show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder()
                .append("直播间参加码：").append(getIntent().getStringExtra(EXTRA_CODE))
                .append("\n昵称：").append(getIntent().getStringExtra(EXTRA_NAME))
                .append("\n\n此版本未包含直播服务");
        if (LiveSDK.customEnvironmentPrefix != null) {
            text.append("\n(").append(LiveSDK.customEnvironmentPrefix).append(")");
        }
        if (shouldShowTechSupport) {
            text.append("\n\n直播技术支持：百家云");
        }
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        LinearLayout room = new LinearLayout(this);
        room.setOrientation(LinearLayout.VERTICAL);
        room.addView(new PPTView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        room.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(room);
    }
}
