// The PPT part's AnimRouterListener: moves an animated PPT on by a step or a page.
package com.baijiayun.ppt.common;

public interface AnimRouterListener {
    void nextPage();

    void nextStep();

    void prevPage();

    void prevStep();
}
