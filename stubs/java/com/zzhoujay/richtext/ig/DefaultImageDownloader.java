// Stand-in for RichText 3.0.x (not served): only the members zhuoyue calls.
package com.zzhoujay.richtext.ig;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Reads the bytes of an image from an http(s) URL, a data: URI or a local file path. */
public class DefaultImageDownloader {

    /**
     * Returns the whole image as bytes, whereas the library's downloader returns a BitmapStream,
     * and there base64 and local-file sources go through other loaders.
     */
    public byte[] download(String source) throws IOException {
        if (source.startsWith("data:")) {
            return Base64.decode(source.substring(source.indexOf(',') + 1), Base64.DEFAULT);
        }
        InputStream in;
        HttpURLConnection connection = null;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + source);
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(source.startsWith("file://") ? source.substring(7) : source);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
