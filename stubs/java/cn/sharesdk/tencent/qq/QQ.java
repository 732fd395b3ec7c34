// Stand-in for ShareSDK cn.sharesdk.tencent.qq.QQ (MobSDK not served): the platform name only.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
