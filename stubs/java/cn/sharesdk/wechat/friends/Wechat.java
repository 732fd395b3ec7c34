// Stand-in for ShareSDK cn.sharesdk.wechat.friends.Wechat (MobSDK not served): the platform name only.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
