/*
 * Turns the bytes of a .96ke playlist into its text and, if present, the key decoded from the
 * first inline base64 data URI; the path variant also records the folder that holds the file.
 */
package com.calvelia.sdk;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一个 .96ke 文件：HLS 播放列表，密钥以 URI="data:;base64,..." 内嵌其中(由 Downloader 写出)。
 */
final class Configuration {
    /**
     * Group 1 is the base64 text between the comma and the closing quote; the lazy part lets a
     * media type or other parameters sit before ;base64.
     */
    private static final Pattern DATA_KEY = Pattern.compile("URI=\"data:[^\"]*?;base64,([^\"]+)\"");

    /** 播放列表原文，HttpServer 把其中的密钥 URI 换成本地地址 */
    String m3u8;
    /** 密钥，无加密时为 null */
    byte[] key;
    /** .96ke 所在文件夹，分片按 dir + 请求路径读取 */
    String dir;

    private Configuration() {
    }

    static Configuration parse(byte[] data) {
        Configuration configuration = new Configuration();
        configuration.m3u8 = new String(data, Charset.forName("UTF-8"));
        Matcher matcher = DATA_KEY.matcher(configuration.m3u8);
        if (matcher.find()) {
            configuration.key = Base64.decode(matcher.group(1), Base64.DEFAULT);
        }
        return configuration;
    }

    static Configuration parse(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized from the file length before reading, and the loop repeats because
        // one read may return fewer bytes than asked.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        Configuration configuration = parse(data);
        configuration.dir = file.getParentFile().getAbsolutePath();
        return configuration;
    }
}
