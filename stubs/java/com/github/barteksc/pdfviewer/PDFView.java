// Stand-in for AndroidPdfViewer com.github.barteksc.pdfviewer.PDFView (library not served): pages rendered by
// android.graphics.pdf.PdfRenderer into ImageViews of a RecyclerView list. Zoom, annotation toggling and
// scroll handles are not offered by PdfRenderer and are left out; their options are accepted.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;

public class PDFView extends FrameLayout {
    private final RecyclerView list;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private int defaultPage;
        private int spacing;
        private OnErrorListener onErrorListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Double-tap zoom is not offered here. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /** PdfRenderer draws pages for display with their annotations. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /** PdfRenderer opens no password-protected file; such a file is reported to onError. */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        /** Pages are bitmaps that the ImageViews filter when scaled. */
        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        /** Space between pages in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** Opens the file and shows it; may be called from any thread. */
        public void load() {
            new Handler(Looper.getMainLooper()).post(() -> show(this));
        }
    }

    private void show(Configurator config) {
        close();
        try {
            descriptor = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            close();
            if (config.onErrorListener != null) {
                config.onErrorListener.onError(e);
            } else {
                Log.e("PDFView", "load error", e);
            }
            return;
        }
        int orientation = config.swipeHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        list.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return config.enableSwipe && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return config.enableSwipe && super.canScrollHorizontally();
            }
        });
        while (list.getItemDecorationCount() > 0) {
            list.removeItemDecorationAt(0);
        }
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, config.spacing, getResources().getDisplayMetrics());
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    if (config.swipeHorizontal) outRect.left = gap;
                    else outRect.top = gap;
                }
            }
        });
        list.setAdapter(new PageAdapter(config.swipeHorizontal));
        list.scrollToPosition(Math.max(0, Math.min(config.defaultPage, renderer.getPageCount() - 1)));
    }

    private void close() {
        list.setAdapter(null);
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean horizontal;

        PageAdapter(boolean horizontal) {
            this.horizontal = horizontal;
        }

        @Override
        public int getItemCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView page = new ImageView(parent.getContext());
            page.setAdjustViewBounds(true);
            page.setBackgroundColor(Color.WHITE);
            int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
            int match = ViewGroup.LayoutParams.MATCH_PARENT;
            page.setLayoutParams(new RecyclerView.LayoutParams(horizontal ? wrap : match, horizontal ? match : wrap));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        /** Renders the page at the list's width (height when horizontal). */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (renderer == null) {
                return;
            }
            // Each page is rendered on the main thread into a new full-size bitmap whenever it is
            // bound, unlike the library, which renders on a background thread and caches what it
            // has rendered.
            PdfRenderer.Page page = renderer.openPage(position);
            int side = horizontal ? list.getHeight() : list.getWidth();
            if (side <= 0) {
                side = horizontal ? getResources().getDisplayMetrics().heightPixels : getResources().getDisplayMetrics().widthPixels;
            }
            int width = horizontal ? side * page.getWidth() / page.getHeight() : side;
            int height = horizontal ? side : side * page.getHeight() / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }
    }
}
