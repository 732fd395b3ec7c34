// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.listener.CustomListener (library not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called with the view inflated from the custom layout, to wire its buttons. */
    void customLayout(View v);
}
