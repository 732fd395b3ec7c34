// Stand-in for the BaijiaYun live SDK's PPT module com.baijiayun.ppt.common.AnimPPTListener (SDK not served): the
// room's side of an animated PPT page.
package com.baijiayun.ppt.common;

public interface AnimPPTListener {
    void requestPageAllShapes(int page);

    void animPPTErrorFeedBack(int code, String message);

    void requestAddPageTv();

    void setCurrentWhiteboard(int page);
}
