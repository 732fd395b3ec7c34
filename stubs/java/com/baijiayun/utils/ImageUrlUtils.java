// Stand-in for the BaijiaYun live SDK com.baijiayun.utils.ImageUrlUtils (SDK not served): the SDK's picture host
// resizes pictures on request; other hosts serve a picture at its own size, so its address stays as it is.
package com.baijiayun.utils;

public class ImageUrlUtils {

    public static String getResizedUrl(String url, String mode, int width, int height) {
        return url;
    }
}
