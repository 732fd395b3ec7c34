// The PPT part's PageSelector: one page of a room's document in the PPT pager.
package com.baijiayun.ppt.view;

public interface PageSelector {
    String getDocId();

    int getPage();

    void onAnimPageChangeStart(boolean isDynamicPPT);

    void onAnimPageChangeFinish(int pageIndex, int width, int height, boolean hasPrevPage, boolean hasNextPage,
                                boolean hasPrevStep, boolean hasNextStep, boolean isDynamicPPT);

    void onPPTSizeChange(int width, int height);

    void onAnimPPTError(int code, String message);

    /** Lets go of the page's picture and listeners. */
    void destroy();
}
