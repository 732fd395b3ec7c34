// Stand-in for florent37 ViewAnimator com.github.florent37.viewanimator.AnimationListener (library not served).
package com.github.florent37.viewanimator;

import android.view.View;

public interface AnimationListener {

    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }

    interface Update {
        void update(View view, float value);
    }
}
