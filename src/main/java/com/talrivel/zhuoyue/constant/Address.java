package com.talrivel.zhuoyue.constant;

/**
 * 服务器地址与接口公共参数。
 * <p>
 * 主机取自系统属性 {@value #HOST_PROPERTY} (类加载时读取，缺省 {@value #DEFAULT_HOST})，
 * 各服务 (DemoApi 的 "268xue" 头) 都在该主机之下：
 * OLScool -> HOST + "ol/"，social -> HOST + "social/"，img -> HOST + "img/"，exam -> HOST + "exam/"，
 * H5 页面 -> HOST + "h5/"。
 */
public class Address {

    public static final String HOST_PROPERTY = "zhuoyue.host";
    public static final String DEFAULT_HOST = "http://localhost:8088/";

    /** 接口公共参数 privateKey 的值 */
    public static final String AUTHORIZATION_CODE = "zhuoyue-android";
    /** 图片缓存目录 (相对外部存储根目录) */
    public static final String PICCACHE = "/zhuoyue/picCache";

    public static String HOST;
    public static String OLSCOOL;
    public static String SOCIAL;
    public static String IMG;
    public static String EXAM;
    public static String H5URL;
    /** 推广邀请链接前缀，后接 shareKey */
    public static String SHARE_KEY;

    static {
        setHost(System.getProperty(HOST_PROPERTY, DEFAULT_HOST));
    }

    /** 切换主机，所有服务地址随之改变 */
    public static void setHost(String host) {
        HOST = host.endsWith("/") ? host : host + "/";
        OLSCOOL = HOST + "ol/";
        SOCIAL = HOST + "social/";
        IMG = HOST + "img/";
        EXAM = HOST + "exam/";
        H5URL = HOST + "h5/";
        SHARE_KEY = H5URL + "share/";
    }
}
