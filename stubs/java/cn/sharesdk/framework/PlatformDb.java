// Stand-in for ShareSDK cn.sharesdk.framework.PlatformDb (MobSDK not served): the signed-in user's data, empty
// unless a sign-in that a test set (Platform.signInNextAs) has completed.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    final HashMap<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }
}
