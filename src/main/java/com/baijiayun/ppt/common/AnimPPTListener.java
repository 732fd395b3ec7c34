// The PPT part's AnimPPTListener: the room's side of an animated PPT page.
package com.baijiayun.ppt.common;

public interface AnimPPTListener {
    void requestPageAllShapes(int page);

    void animPPTErrorFeedBack(int code, String message);

    void requestAddPageTv();

    void setCurrentWhiteboard(int page);
}
