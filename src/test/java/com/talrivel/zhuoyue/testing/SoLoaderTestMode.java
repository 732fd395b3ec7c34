package com.talrivel.zhuoyue.testing;

import com.facebook.soloader.SoLoader;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Runs inside the Robolectric sandbox before the manifest's Application is created.
 * Fresco.initialize() -> SoLoader.init() NPEs under Robolectric (ApplicationInfo.nativeLibraryDir is null);
 * SoLoader's own test mode (a no-op SoSource) makes init() return early.
 */
public class SoLoaderTestMode implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // This must run before the Application is created, because Fresco's initialize calls
        // SoLoader.init there.
        SoLoader.setInTestMode();
    }
}
