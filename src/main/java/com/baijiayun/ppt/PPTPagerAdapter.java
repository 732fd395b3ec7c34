/*
 * PagerAdapter that supplies the pages of a slide viewer. With no document models it shows one
 * placeholder image; otherwise each position gets a PptShapeView, reused from a pool of destroyed
 * pages when one exists, and configured with the adapter's current touch, flip, tap and display
 * settings. Each page first loads an image bounded by pptSize through Glide, and a scale change
 * loads a larger one bounded by maxBitmapSize. A failed load is retried against backup hosts, with
 * resolveUrl rewriting the URL's host. When a bitmap arrives, the page's shapes are cleared, sized
 * to the bitmap and requested again from the ShapeVM.
 */
package com.baijiayun.ppt;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.utils.LPBJUrl;
import com.baijiahulian.livecore.viewmodels.ShapeVM;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.photoview.OnDoubleTapListener;
import com.baijiayun.photoview.OnScaleChangedListener;
import com.baijiayun.photoview.OnViewTapListener;
import com.baijiayun.ppt.view.PageSelector;
import com.baijiayun.ppt.view.PptShapeView;
import com.baijiayun.shape.ShapeViewApi;
import com.baijiayun.utils.ImageUrlUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class PPTPagerAdapter extends PagerAdapter {

    private static final int pptSize = LPConstants.STATIC_PPT_SIZE;
    // 1.5 times the regular size, but never more than 4096 pixels
    private static final int maxBitmapSize = (int) ((pptSize * 1.5) < 4096 ? (pptSize * 1.5) : 4096);
    private PPTView pptView;
    private List<LPDocListViewModel.DocModel> docModels;
    private LPConstants.LPPPTShowWay showWay;
    /**
     * Null until setBackupPicHost is called. Its size caps the retries of each image target, and
     * selectedIndex wraps modulo this size.
     */
    private List<String> backupPicHosts;
    /**
     * resolveUrl swaps in a backup host only when the URL's host equals this value.
     */
    private String defaultPicHost;

    private ShapeViewApi shapeDispatcher;
    private ShapeVM shapeVM;
    private boolean shapeTouchable = false;
    private boolean flipEnable = true;
    private OnViewTapListener onViewTapListener;
    private OnDoubleTapListener onDoubleTapListener;
    private boolean touchAble = true;
    private boolean isDoubleTapScaleEnable = true;

    /**
     * Pages released by destroyItem and handed out again, oldest first, by instantiateItem.
     */
    private LinkedList<PptShapeView> recycledPages;

    PPTPagerAdapter(PPTView pptView) {
        this.pptView = pptView;
        docModels = new ArrayList<>();
        shapeDispatcher = pptView.getShapeDispatcher();
        shapeDispatcher.setShapeEnabled(false);
        shapeVM = pptView.getShapeVM();
        recycledPages = new LinkedList<>();
    }

    @Override
    public int getCount() {
        // Always at least one page so the pager can show the placeholder: 0 models give 1, and 5
        // models give 5.
        return docModels.size() == 0 ? 1 : docModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object.
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The placeholder is a plain ImageView, not a PageSelector, so destroyItem only removes it
        // and never pools it.
        if (docModels.size() == 0) {
            ImageView iv = new ImageView(container.getContext());
            iv.setImageResource(com.baijiahulian.livecore.ppt.R.drawable.live_bg_ppt_place_holder);
            iv.setScaleType(ImageView.ScaleType.CENTER);
            iv.setBackgroundColor(ContextCompat.getColor(container.getContext(), com.baijiahulian.livecore.ppt.R.color.lp_ppt_bg));
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return iv;
        }

        final PptShapeView pageView;
        // A recycled view still holds its previous position's state, which is why every setting
        // below is applied again.
        if (recycledPages.size() > 0) {
            pageView = recycledPages.getFirst();
            recycledPages.removeFirst();
        } else {
            pageView = new PptShapeView(container.getContext());
        }
        pageView.setDocInfo(docModels.get(position).docId, docModels.get(position).index);
        pageView.setShapeSendListener(pptView);
        pageView.setCurrentIndex(position);
        pageView.setShapeTouchable(shapeTouchable);
        pageView.setOnPageSelectedListener(pptView);
        pageView.setFlipEnable(flipEnable);
        pageView.setPPTShowWay(showWay);
        pageView.setOnViewTapListener(onViewTapListener);
        pageView.setOnDoubleTapListener(onDoubleTapListener);
        pageView.setTouchAble(touchAble);
        pageView.setDoubleTapScaleEnable(isDoubleTapScaleEnable);
        pageView.setOnWindowSizeListener(pptView);
        pageView.setBackgroundColor(ContextCompat.getColor(container.getContext(), com.baijiahulian.livecore.ppt.R.color.lp_ppt_bg));
        pageView.setPlaceholderVisible(true);
        String url = docModels.get(position).url;
        // URL of the page image resized to fit a pptSize by pptSize box, used for the first load
        // and for every host retry.
        final String imageUrl = ImageUrlUtils.getResizedUrl(url, "m_lfit", pptSize, pptSize);
        // Final alias captured by the listener and targets below.
        final PptShapeView capturedView = pageView;
        // On a scale change a larger image is loaded unless pageAnimating is already set. The flag
        // is set right after the request starts, so later scale changes on this page are ignored
        // until something clears it.
        pageView.setOnScaleChangedListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(final float scaleFactor, final float focusX, final float focusY) {
                if (capturedView.pageAnimating) return;
                // The URL is read from the list held at the moment of the scale event, not from
                // the time the page was built.
                String url = docModels.get(position).url;
                String  largeImageUrl;
                largeImageUrl = ImageUrlUtils.getResizedUrl(url, "m_lfit", maxBitmapSize, maxBitmapSize);

                final SimpleTarget target;
                target = new SimpleTarget<Bitmap>() {
                    // Counts failures of this target only; each new scale event builds a fresh
                    // target starting at 0.
                    private int retries = 0;

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // With no backup list, or once retries reach the number of backup hosts,
                        // the page keeps whatever image it already shows.
                        if (backupPicHosts == null || retries >= backupPicHosts.size()) {
                            return;
                        }
                        retries++;
                        final SimpleTarget next = this;
                        // The retry is posted to the page's handler instead of running inside the
                        // failure callback.
                        capturedView.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (backupPicHosts != null && backupPicHosts.size() != 0) {
                                    // The prefix ++ runs before %, so with 3 hosts an index of -1
                                    // becomes 0 and an index of 2 becomes 0.
                                    capturedView.selectedIndex = ++capturedView.selectedIndex % backupPicHosts.size();
                                }
                                Glide.with(container.getContext()).asBitmap().load(resolveUrl(imageUrl, capturedView.selectedIndex))
                                       .into(next);
                            }
                        });
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Shapes are reset, sized to the new bitmap and fetched again for this
                        // position, and pending shapes are converted to the bitmap's pixel size
                        // before the bitmap is swapped in.
                        capturedView.clearShapes();
                        capturedView.setCurrentWidth(bitmap.getWidth());
                        capturedView.setCurrentHeight(bitmap.getHeight());
                        requestPageAllShapes(position);
                        capturedView.convertPendingShapes(bitmap.getWidth(), bitmap.getHeight());
                        // The zoom level is taken before setImageBitmap so it can be restored
                        // around the same focus point on the sharper image.
                        float oldScale = capturedView.getScale();
                        capturedView.setImageBitmap(bitmap);
                        try {
                            capturedView.applyScale(oldScale, focusX, focusY, false);
                        } catch (IllegalArgumentException ie){
                            // the previous scale is not valid for the new bitmap; keep the default one
                        }

                    }
                };
                capturedView.setTag(target);

                Glide.with(container.getContext()).asBitmap().load(resolveUrl(largeImageUrl, capturedView.selectedIndex)).into(target);
                capturedView.pageAnimating = true;
            }
        });
        // Target for the first, normal-size load. It follows the same shape-refresh and host-retry
        // steps as the scale target but does not restore any zoom.
        final SimpleTarget simpleTarget  = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                capturedView.clearShapes();
                capturedView.setCurrentWidth(bitmap.getWidth());
                capturedView.setCurrentHeight(bitmap.getHeight());
                requestPageAllShapes(position);
                capturedView.convertPendingShapes(bitmap.getWidth(), bitmap.getHeight());
                capturedView.setImageBitmap(bitmap);
            }

            private int retries = 0;

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (backupPicHosts == null || retries >= backupPicHosts.size()) {
                    return;
                }
                retries++;
                final SimpleTarget next = this;
                capturedView.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (backupPicHosts != null && backupPicHosts.size() != 0) {
                            capturedView.selectedIndex = ++capturedView.selectedIndex % backupPicHosts.size();
                        }

                        Glide.with(container.getContext()).asBitmap().load(resolveUrl(imageUrl, capturedView.selectedIndex))
                                .into(next);
                    }
                });

            }
        };
        pageView.setTarget(simpleTarget);
        // The first request uses the page's current selectedIndex, so a recycled page starts from
        // the host it last switched to.
        Glide.with(container.getContext()).asBitmap().load(resolveUrl(imageUrl, pageView.selectedIndex)).into(simpleTarget);
        // Registered pages are unregistered again in destroyItem.
        shapeDispatcher.registerPage(pageView);
        container.addView(pageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return pageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged in setDocModels rebuild every page
        // through destroyItem and instantiateItem.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only PageSelector pages are unregistered, destroyed and pooled. The cast assumes each
        // such page is a PptShapeView.
        container.removeView((View) object);
        if (object instanceof PageSelector) {
            shapeDispatcher.unregisterPage((PageSelector) object);
            ((PageSelector) object).destroy();
            recycledPages.add((PptShapeView) object);
        }
    }

    public void setDocModels(List<LPDocListViewModel.DocModel> docModels) {
        // The list is kept by reference and must not be null, since getCount and instantiateItem
        // call size on it.
        this.docModels = docModels;
        notifyDataSetChanged();
    }

    /**
     * Each of these setters stores the value for pages built later in instantiateItem and also
     * passes it to the shape dispatcher.
     */
    void setPPTShowWay(LPConstants.LPPPTShowWay pptShowWay) {
        this.showWay = pptShowWay;
        shapeDispatcher.setPPTShowWay(pptShowWay);
    }

    void setShapeTouchable(boolean shapeTouchable) {
        this.shapeTouchable = shapeTouchable;
        shapeDispatcher.setShapeTouchable(shapeTouchable);
    }

    void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
        shapeDispatcher.setFlipEnable(flipEnable);
    }

    void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
        shapeDispatcher.setTouchAble(touchAble);
    }

    void requestPageAllShapes(int position) {
        // Nothing is requested for an out-of-range position, a null model, or after destroy has
        // cleared shapeVM.
        if (position < docModels.size() && position >= 0 && docModels.get(position) != null && shapeVM != null) {
            shapeVM.requestPageAllShape(docModels.get(position).docId, docModels.get(position).index);
        }
    }

    ShapeVM getShapeVM() {
        return shapeVM;
    }

    /**
     * After this the setters that forward to shapeDispatcher would throw NullPointerException, so
     * they must not be called.
     */
    public void destroy() {
        shapeVM = null;
        if (shapeDispatcher != null) {
            shapeDispatcher.release();
        }
        shapeDispatcher = null;
        pptView = null;
    }

    void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
        shapeDispatcher.setOnViewTapListener(onViewTapListener);
    }

    void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        shapeDispatcher.setOnDoubleTapListener(onDoubleTapListener);
    }

    void setDoubleTapScaleEnable(boolean isDoubleTapScaleEnable) {
        this.isDoubleTapScaleEnable = isDoubleTapScaleEnable;
        shapeDispatcher.setDoubleTapScaleEnable(isDoubleTapScaleEnable);
    }

    void setBackupPicHost(List<String> backupPicHosts) {
        this.backupPicHosts = backupPicHosts;
    }

    void setDefaultPicHost(String defaultPicHost) {
        this.defaultPicHost = defaultPicHost;
    }

    /**
     * Returns the URL unchanged when the index is -1, no backup hosts are set, or the index is
     * past the list's end. Otherwise, if the URL's host equals defaultPicHost, its first
     * occurrence is replaced. For example, with default host H and backups [B1, B2], index 1 turns
     * H into B2.
     */
    private String resolveUrl(String url, int selectedIndex) {
        if (selectedIndex == -1){

            return url;
        }
        if (backupPicHosts == null || backupPicHosts.size() == 0) {
            return url;
        }
        if (selectedIndex >= backupPicHosts.size()) {
            return url;
        }

        LPBJUrl picUrl = LPBJUrl.parse(url);
        if (!TextUtils.isEmpty(defaultPicHost) && defaultPicHost.equals(picUrl.getHost())) {
            url = url.replaceFirst(picUrl.getHost(), backupPicHosts.get(selectedIndex));
        }
        return url;
    }

}
