// Stand-in for ShareSDK cn.sharesdk.framework.ShareSDK (MobSDK not served; share and 3rd-party sign-in are not rebuilt).
package cn.sharesdk.framework;

public class ShareSDK {
    private ShareSDK() {
    }

    /** A platform whose actions all report that the service is not available here. */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
