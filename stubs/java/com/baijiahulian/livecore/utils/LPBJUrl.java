// Stand-in for the BaijiaYun live SDK com.baijiahulian.livecore.utils.LPBJUrl (SDK not served): a parsed address.
package com.baijiahulian.livecore.utils;

import android.net.Uri;

public class LPBJUrl {
    private final Uri uri;

    private LPBJUrl(Uri uri) {
        this.uri = uri;
    }

    public static LPBJUrl parse(String url) {
        return new LPBJUrl(Uri.parse(url));
    }

    public String getHost() {
        return uri.getHost();
    }
}
