// Stand-in for ShareSDK cn.sharesdk.tencent.qzone.QZone (MobSDK not served): the platform name only.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
