// Stand-in for RichText 3.0.x (not served): only the members zhuoyue calls.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.ig.DefaultImageDownloader;

/** The settings of one rich text: its HTML source and how its images load, size and click. */
public final class RichTextConfig {
    final String source;
    boolean autoFix = true;
    boolean clickable;
    ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.fit_center;
    OnImageClickListener imageClickListener;
    ImageFixCallback fixCallback;
    DrawableGetter errorImage;
    boolean singleLoad = true;
    DefaultImageDownloader downloader = new DefaultImageDownloader();
    boolean resetSize;
    boolean autoPlay;

    private RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    public static final class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /** Shrinks images wider than the TextView to its width. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            config.autoFix = autoFix;
            return this;
        }

        /** Makes links and images clickable. */
        public RichTextConfigBuild clickable(boolean clickable) {
            config.clickable = clickable;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            config.scaleType = scaleType;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            config.imageClickListener = listener;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            config.fixCallback = callback;
            return this;
        }

        public RichTextConfigBuild errorImage(DrawableGetter getter) {
            config.errorImage = getter;
            return this;
        }

        /** Drops the loads still running for an earlier text of the same TextView. */
        public RichTextConfigBuild singleLoad(boolean singleLoad) {
            config.singleLoad = singleLoad;
            return this;
        }

        public RichTextConfigBuild imageDownloader(DefaultImageDownloader downloader) {
            config.downloader = downloader;
            return this;
        }

        /** Accepted; the size written in the HTML is never used here. */
        public RichTextConfigBuild resetSize(boolean resetSize) {
            config.resetSize = resetSize;
            return this;
        }

        /** Accepted; GIFs show their first frame. */
        public RichTextConfigBuild autoPlay(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        public RichText into(TextView textView) {
            return RichText.show(config, textView);
        }
    }
}
