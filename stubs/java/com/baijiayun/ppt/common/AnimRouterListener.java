// Stand-in for the BaijiaYun live SDK's PPT module com.baijiayun.ppt.common.AnimRouterListener (SDK not served):
// moves an animated PPT on by a step or a page.
package com.baijiayun.ppt.common;

public interface AnimRouterListener {
    void nextPage();

    void nextStep();

    void prevPage();

    void prevStep();
}
