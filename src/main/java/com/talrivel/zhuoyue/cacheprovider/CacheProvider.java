/*
 * Builds one RxCache implementation of UserCacheProviders on the first call, stored with Gson in
 * the app's external cache directory, and returns that same instance on every later call.
 */
package com.talrivel.zhuoyue.cacheprovider;

import com.talrivel.zhuoyue.app.DemoApplication;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

public class CacheProvider {

    private static UserCacheProviders userCacheProviders;


    /**
     * The method is synchronized so that two threads making the first call at once cannot build
     * two proxies over the same cache directory.
     */
    public static synchronized UserCacheProviders getUserCache() {
        if (userCacheProviders == null) {
            userCacheProviders = new RxCache.Builder()
                    .useExpiredDataIfLoaderNotAvailable(false)
                    .persistence(DemoApplication.getAppContext().getExternalCacheDir(), new GsonSpeaker())
                    .using(UserCacheProviders.class);
        }
        return userCacheProviders;
    }
}
