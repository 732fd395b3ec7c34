/*
 * Strips HTML down to its visible text.
 */
package com.talrivel.zhuoyue.util;

/**
 * HTML 文本处理
 */
public class HtmlUtils {

    /** 去掉 script、style 与所有 HTML 标签，只留文字 */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // (?is) ignores case and lets . cross newlines, so multi-line script and style blocks go
        // with their contents before other tags; only &nbsp; is decoded.
        return html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .trim();
    }
}
