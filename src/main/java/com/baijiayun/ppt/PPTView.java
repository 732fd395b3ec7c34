// The PPT part's PPTView: the room's document pager, one page a picture, shown through PPTPagerAdapter
// and PptShapeView. Shapes drawn on a page stay on it: there is no live server to send them to or take them from.
package com.baijiayun.ppt;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.viewmodels.ShapeVM;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.photoview.OnDoubleTapListener;
import com.baijiayun.photoview.OnViewTapListener;
import com.baijiayun.ppt.shape.Shape;
import com.baijiayun.ppt.view.OnPageSelectedListener;
import com.baijiayun.ppt.view.PageSelector;
import com.baijiayun.ppt.view.PptShapeView;
import com.baijiayun.shape.ShapeViewApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each document page through PPTPagerAdapter, passes page selection and double-tap scaling
 * changes from the pages on to itself and the adapter, and accepts drawn shapes without sending
 * them anywhere.
 */
public class PPTView extends ViewPager implements PptShapeView.OnShapeSendListener, OnPageSelectedListener,
        PptShapeView.OnWindowSizeChangeListener {
    /**
     * Built by its field initializer, which runs before the constructor body, so it already exists
     * when the adapter is made with this view.
     */
    private final Dispatcher dispatcher = new Dispatcher();
    private final PPTPagerAdapter adapter;

    public PPTView(Context context) {
        super(context);
        // The adapter gets this view before setAdapter and is given the full-screen show way
        // before the pager first asks it for pages.
        adapter = new PPTPagerAdapter(this);
        adapter.setPPTShowWay(LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN);
        setAdapter(adapter);
    }

    /** Shows the room's documents, a page each. */
    public void setDocList(List<LPDocListViewModel.DocModel> docs) {
        adapter.setDocModels(docs);
    }

    /**
     * Returns the one Dispatcher of this view, so every page that registers there shares its page
     * list.
     */
    ShapeViewApi getShapeDispatcher() {
        return dispatcher;
    }

    /** The room's shapes: none without a live server. */
    ShapeVM getShapeVM() {
        // Callers always get null here, so any code that reads the room's shapes through this must
        // allow for null.
        return null;
    }

    @Override
    public void sendShape(Shape shape, int width, int height, int offsetWidth, int offsetHeight, int index, int page) {
        // no live server to send the shape to; the page keeps it
    }

    @Override
    public void onPageSelected(int page) {
        // A page asks the pager to show another page; the number goes to setCurrentItem unchanged.
        setCurrentItem(page);
    }

    @Override
    public void onDoubleTapEnableChange(boolean enable) {
        // Passes the change to the adapter rather than to the pages registered with the
        // Dispatcher.
        adapter.setDoubleTapScaleEnable(enable);
    }

    /** Hands the pager's settings on to the pages it shows. */
    private static class Dispatcher implements ShapeViewApi {
        /**
         * Pages in registration order; a page registered twice is held twice, and unregisterPage
         * removes only its first copy.
         */
        private final List<PageSelector> pages = new ArrayList<>();

        /**
         * Each registered page must also implement the common ShapeViewApi, or the cast throws
         * ClassCastException. The setters loop over this fresh list, not over pages, so a page
         * that registers or unregisters during a call does not disturb the loop.
         */
        private List<com.baijiayun.ppt.common.ShapeViewApi> shown() {
            List<com.baijiayun.ppt.common.ShapeViewApi> list = new ArrayList<>();
            for (PageSelector page : pages) {
                list.add((com.baijiayun.ppt.common.ShapeViewApi) page);
            }
            return list;
        }

        @Override
        public void setShapeEnabled(boolean enabled) {
            // the room sends no shapes
        }

        @Override
        public void registerPage(PageSelector page) {
            pages.add(page);
        }

        @Override
        public void unregisterPage(PageSelector page) {
            pages.remove(page);
        }

        @Override
        public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
            // With no pages registered the setting reaches nobody, and a page registered later
            // does not receive it, since nothing stores it.
            for (com.baijiayun.ppt.common.ShapeViewApi page : shown()) {
                page.setPPTShowWay(showWay);
            }
        }

        @Override
        public void setShapeTouchable(boolean touchable) {
            for (com.baijiayun.ppt.common.ShapeViewApi page : shown()) {
                page.setShapeTouchable(touchable);
            }
        }

        @Override
        public void setFlipEnable(boolean enable) {
            for (com.baijiayun.ppt.common.ShapeViewApi page : shown()) {
                page.setFlipEnable(enable);
            }
        }

        @Override
        public void setTouchAble(boolean touchable) {
            for (com.baijiayun.ppt.common.ShapeViewApi page : shown()) {
                page.setTouchAble(touchable);
            }
        }

        @Override
        public void setOnViewTapListener(OnViewTapListener listener) {
            for (com.baijiayun.ppt.common.ShapeViewApi page : shown()) {
                page.setOnViewTapListener(listener);
            }
        }

        @Override
        public void setOnDoubleTapListener(OnDoubleTapListener listener) {
            for (com.baijiayun.ppt.common.ShapeViewApi page : shown()) {
                page.setOnDoubleTapListener(listener);
            }
        }

        @Override
        public void setDoubleTapScaleEnable(boolean enable) {
            for (com.baijiayun.ppt.common.ShapeViewApi page : shown()) {
                page.setDoubleTapScaleEnable(enable);
            }
        }

        @Override
        public void release() {
            // Only forgets the pages; it does not call destroy on them.
            pages.clear();
        }
    }
}
