// Stand-in for ijkplayer-java tv.danmaku.ijk.media.player.IjkMediaPlayer (library and its native ffmpeg
// player not served): the same calls over android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.os.Bundle;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;

    private MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnNativeInvokeListener onNativeInvokeListener;

    /** Called by ijkplayer's native IO layer; MediaPlayer has none, so it is only kept. */
    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    public IjkMediaPlayer() {
        // like ijkplayer (start-on-prepared), playback begins as soon as the source is prepared
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(this);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            return onErrorListener != null && onErrorListener.onError(this, what, extra);
        });
    }

    /** ffmpeg options (protocol whitelists and the like) have no MediaPlayer counterpart. */
    public void setOption(int category, String name, String value) {
    }

    /** Ends ijkplayer's native profiler; there is none here. */
    public static void native_profileEnd() {
    }

    public void setAudioStreamType(int streamType) {
        if (player != null) {
            player.setAudioStreamType(streamType);
        }
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void seekTo(long msec) {
        if (prepared) {
            player.seekTo((int) msec);
        }
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** Back to the idle state; harmless after {@link #release()}. */
    public void reset() {
        prepared = false;
        if (player != null) {
            player.reset();
        }
    }

    public void release() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }

    public void resetListeners() {
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onNativeInvokeListener = null;
    }
}
