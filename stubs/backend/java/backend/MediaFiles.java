// Stand-in for the media host that serves the lessons' media to the player and the download manager (which cannot be
// had): GET /media/<catalogId>.m3u8 is an AES-128 encrypted HLS playlist of a video lesson, /media/<catalogId>.key its
// key and /media/<catalogId>-<n>.ts its segments (MPEG-TS packets, encrypted with the key and the segment number as
// IV, as HLS does); /media/<catalogId>.wav is an audio lesson (a generated tone). Made here from the lesson's id.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MediaFiles {

    /** Segments of a video lesson, and the TS packets of one segment. */
    public static final int SEGMENTS = 6, PACKETS = 40;
    private static final Pattern NAME = Pattern.compile("(\\d+)(?:-(\\d+))?\\.(m3u8|key|ts|wav)");

    /** Time the host takes to send one segment (a slow network), so that a download can be seen and paused. */
    private volatile long segmentMillis = 200;

    static void register(BackendServer server) {
        MediaFiles media = new MediaFiles();
        server.media = media;
        server.onGet("media/", media::exchange);
    }

    public void setSegmentMillis(long segmentMillis) {
        this.segmentMillis = segmentMillis;
    }

    /** The address of a lesson's media on this host: the playlist of a video lesson, the file of an audio one. */
    public static String url(Store store, int catalogId, boolean video) {
        return store.url("media/", catalogId + (video ? ".m3u8" : ".wav"));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        Matcher m = NAME.matcher(name);
        byte[] body = null;
        String type = "application/octet-stream";
        try {
            if (m.matches()) {
                int id = Integer.parseInt(m.group(1));
                switch (m.group(3)) {
                    case "m3u8":
                        body = playlist(id).getBytes(StandardCharsets.UTF_8);
                        type = "application/x-mpegURL";
                        break;
                    case "key":
                        body = key(id);
                        break;
                    case "ts":
                        int n = m.group(2) == null ? -1 : Integer.parseInt(m.group(2));
                        if (n >= 0 && n < SEGMENTS) {
                            Thread.sleep(segmentMillis);
                            body = segment(id, n);
                            type = "video/MP2T";
                        }
                        break;
                    default:
                        body = tone(id);
                        type = "audio/wav";
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static String playlist(int id) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
        m3u8.append("#EXT-X-KEY:METHOD=AES-128,URI=\"").append(id).append(".key\"\n");
        for (int n = 0; n < SEGMENTS; n++) {
            m3u8.append("#EXTINF:2.0,\n").append(id).append('-').append(n).append(".ts\n");
        }
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    /** The lesson's 16-byte key. */
    public static byte[] key(int id) throws GeneralSecurityException {
        return Arrays.copyOf(MessageDigest.getInstance("MD5").digest(("zhuoyue-media-" + id).getBytes(StandardCharsets.UTF_8)), 16);
    }

    /** Segment n: PACKETS TS packets (sync byte 0x47, the lesson's PID, a counter), AES-128-CBC encrypted, IV = n. */
    static byte[] segment(int id, int n) throws GeneralSecurityException {
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        for (int p = 0; p < PACKETS; p++) {
            byte[] packet = new byte[188];
            Arrays.fill(packet, (byte) 0xFF);
            packet[0] = 0x47;
            packet[1] = (byte) (0x40 | ((id >> 8) & 0x1F));
            packet[2] = (byte) id;
            packet[3] = (byte) (0x10 | (p & 0x0F));
            ts.write(packet, 0, packet.length);
        }
        byte[] iv = ByteBuffer.allocate(16).putLong(8, n).array();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(id), "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(ts.toByteArray());
    }

    /** One second of an 8 kHz 8-bit mono WAV tone whose pitch follows the lesson's id. */
    static byte[] tone(int id) {
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate);
        double pitch = 220 + (id % 50) * 10;
        for (int i = 0; i < rate; i++) {
            wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        return wav.array();
    }
}
