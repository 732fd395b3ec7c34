// Stand-in for ijkplayer-java tv.danmaku.ijk.media.player.IMediaPlayer (library not served).
package tv.danmaku.ijk.media.player;

/** The player type handed to the listeners. */
public interface IMediaPlayer {

    void start();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
