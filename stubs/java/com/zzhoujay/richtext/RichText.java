// Stand-in for RichText 3.0.x (not served): only the members zhuoyue calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows HTML in a TextView through {@link Html#fromHtml}; images load on worker threads,
 * are kept in memory (and on disk once {@link #initCacheDir} was called) and can be clicked.
 */
public class RichText {
    private static final Map<TextView, RichText> SHOWN = new WeakHashMap<>();
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> BITMAPS =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    private static volatile File cacheDir;

    private final RichTextConfig config;
    private final WeakReference<TextView> target;
    private volatile boolean cancelled;

    private RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.target = new WeakReference<>(textView);
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Keeps downloaded images in the app's cache folder. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    /** Stops every load and empties the memory cache. */
    public static void recycle() {
        for (RichText richText : SHOWN.values()) {
            richText.cancelled = true;
        }
        SHOWN.clear();
        BITMAPS.evictAll();
    }

    /** Stops the loads of the texts shown in TextViews of this context (e.g. an Activity). */
    public static void clear(Object tag) {
        // Matches the tag against each TextView's context by identity, whereas the library stops
        // the texts that were bound to that tag with bind(tag) on the builder.
        Iterator<Map.Entry<TextView, RichText>> it = SHOWN.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<TextView, RichText> entry = it.next();
            if (entry.getKey() != null && entry.getKey().getContext() == tag) {
                entry.getValue().cancelled = true;
                it.remove();
            }
        }
    }

    static RichText show(RichTextConfig config, TextView textView) {
        RichText previous = SHOWN.get(textView);
        if (previous != null && config.singleLoad) {
            previous.cancelled = true;
        }
        RichText richText = new RichText(config, textView);
        SHOWN.put(textView, richText);
        richText.render(textView);
        return richText;
    }

    private void render(TextView textView) {
        final List<String> sources = new ArrayList<>();
        Html.ImageGetter getter = source -> {
            ImageHolder holder = new ImageHolder(source, sources.size());
            sources.add(source);
            if (config.fixCallback != null) {
                config.fixCallback.onInit(holder);
            }
            ImageDrawable drawable = new ImageDrawable();
            int side = Math.min(maxWidth(textView), (int) (80 * textView.getResources().getDisplayMetrics().density));
            drawable.set(new ColorDrawable(0xFFEEEEEE), side, side / 2);
            load(holder, drawable);
            return drawable;
        };
        Spanned spanned = Html.fromHtml(config.source, getter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (config.clickable) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (config.imageClickListener != null) {
                            config.imageClickListener.imageClicked(sources, position);
                        }
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private void load(final ImageHolder holder, final ImageDrawable drawable) {
        if (config.fixCallback != null) {
            config.fixCallback.onLoading(holder);
        }
        Bitmap cached = BITMAPS.get(holder.source);
        if (cached != null) {
            ImageHolder.SizeHolder size = sizeReady(holder, cached.getWidth(), cached.getHeight());
            showImage(holder, drawable, cached, size, false);
            return;
        }
        LOADER.execute(() -> {
            if (cancelled) {
                return;
            }
            try {
                byte[] bytes = read(holder.source);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    throw new IOException("Not an image: " + holder.source);
                }
                ImageHolder.SizeHolder size = sizeReady(holder, options.outWidth, options.outHeight);
                int sample = 1;
                while (size.getWidth() > 0 && size.getHeight() > 0
                        && options.outWidth / (sample * 2) >= size.getWidth()
                        && options.outHeight / (sample * 2) >= size.getHeight()) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + holder.source);
                }
                BITMAPS.put(holder.source, bitmap);
                MAIN.post(() -> showImage(holder, drawable, bitmap, size, true));
            } catch (final Exception e) {
                MAIN.post(() -> showError(holder, drawable, e));
            }
        });
    }

    private ImageHolder.SizeHolder sizeReady(ImageHolder holder, int width, int height) {
        ImageHolder.SizeHolder size = new ImageHolder.SizeHolder(width, height);
        if (config.fixCallback != null) {
            config.fixCallback.onSizeReady(holder, width, height, size);
        }
        return size;
    }

    private byte[] read(String source) throws IOException {
        File dir = cacheDir;
        boolean remote = source.startsWith("http://") || source.startsWith("https://");
        if (dir == null || !remote) {
            return config.downloader.download(source);
        }
        File file = new File(dir, md5(source));
        if (file.isFile()) {
            byte[] bytes = new byte[(int) file.length()];
            try (FileInputStream in = new FileInputStream(file)) {
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            }
            return bytes;
        }
        byte[] bytes = config.downloader.download(source);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            file.delete();
        }
        return bytes;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    private void showImage(ImageHolder holder, ImageDrawable drawable, Bitmap bitmap,
                           ImageHolder.SizeHolder size, boolean refresh) {
        TextView textView = target.get();
        if (cancelled || textView == null) {
            return;
        }
        holder.setSize(size.getWidth() > 0 ? size.getWidth() : bitmap.getWidth(),
                size.getHeight() > 0 ? size.getHeight() : bitmap.getHeight());
        if (config.fixCallback != null) {
            config.fixCallback.onImageReady(holder, bitmap.getWidth(), bitmap.getHeight());
        }
        int width = holder.getWidth() > 0 ? holder.getWidth() : bitmap.getWidth();
        int height = holder.getHeight() > 0 ? holder.getHeight() : bitmap.getHeight();
        int max = maxWidth(textView);
        if ((config.autoFix || config.scaleType == ImageHolder.ScaleType.fit_center) && max > 0 && width > max) {
            height = height * max / width;
            width = max;
        }
        drawable.set(new BitmapDrawable(textView.getResources(), bitmap), width, height);
        if (refresh) {
            textView.setText(textView.getText());
        }
    }

    private void showError(ImageHolder holder, ImageDrawable drawable, Exception e) {
        TextView textView = target.get();
        if (cancelled || textView == null) {
            return;
        }
        if (config.fixCallback != null) {
            config.fixCallback.onFailure(holder, e);
        }
        Drawable error = config.errorImage == null ? null : config.errorImage.getDrawable(holder, config, textView);
        if (error == null) {
            drawable.set(null, 0, 0);
        } else {
            int width = Math.max(error.getIntrinsicWidth(), 0);
            int height = Math.max(error.getIntrinsicHeight(), 0);
            int max = maxWidth(textView);
            if (max > 0 && width > max) {
                height = height * max / width;
                width = max;
            }
            drawable.set(error, width, height);
        }
        textView.setText(textView.getText());
    }

    private static int maxWidth(TextView textView) {
        int width = textView.getWidth() > 0 ? textView.getWidth()
                : textView.getResources().getDisplayMetrics().widthPixels;
        return Math.max(width - textView.getPaddingLeft() - textView.getPaddingRight(), 0);
    }

    /** The drawable handed to the text: it draws the placeholder, then the image, then the error image. */
    private static class ImageDrawable extends Drawable {
        private Drawable inner;

        void set(Drawable drawable, int width, int height) {
            inner = drawable;
            if (inner != null) {
                inner.setBounds(0, 0, width, height);
            }
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
