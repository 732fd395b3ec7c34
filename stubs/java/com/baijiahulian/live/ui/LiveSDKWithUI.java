// Stand-in for the BaijiaYun live SDK com.baijiahulian.live.ui.LiveSDKWithUI (SDK not served; the live host is
// not rebuilt): opens the stand-in LiveRoomActivity for the room code.
package com.baijiahulian.live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiahulian.live.ui.activity.LiveRoomActivity;

public class LiveSDKWithUI {

    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    private LiveSDKWithUI() {
    }

    public static void enterRoom(Context context, String code, String name, LiveSDKEnterRoomListener listener) {
        if (TextUtils.isEmpty(code)) {
            if (listener != null) {
                listener.onError("进入直播间失败：参加码为空");
            }
            return;
        }
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(LiveRoomActivity.EXTRA_CODE, code);
        intent.putExtra(LiveRoomActivity.EXTRA_NAME, name);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
