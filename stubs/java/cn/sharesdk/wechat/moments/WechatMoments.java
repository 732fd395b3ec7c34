// Stand-in for ShareSDK cn.sharesdk.wechat.moments.WechatMoments (MobSDK not served): the platform name only.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
