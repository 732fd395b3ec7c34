// Stand-in for GSYVideoPlayer 2.x com.shuyu.gsyvideoplayer.listener.LockClickListener (library not served).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    /** Called when the fullscreen lock button is clicked; lock is the new state. */
    void onClick(View view, boolean lock);
}
