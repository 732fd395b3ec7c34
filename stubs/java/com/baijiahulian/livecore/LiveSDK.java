// Stand-in for the BaijiaYun live SDK com.baijiahulian.livecore.LiveSDK (SDK not served; the live host is not rebuilt).
package com.baijiahulian.livecore;

public class LiveSDK {
    /** Domain prefix of the customer's live environment. */
    public static String customEnvironmentPrefix;

    private LiveSDK() {
    }
}
