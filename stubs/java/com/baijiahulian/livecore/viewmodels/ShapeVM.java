// Stand-in for the BaijiaYun live SDK com.baijiahulian.livecore.viewmodels.ShapeVM (SDK not served; the live host
// is not rebuilt): the room's source of the shapes drawn on a document page.
package com.baijiahulian.livecore.viewmodels;

public interface ShapeVM {
    /** Asks the room for every shape on the page (index) of the document. */
    void requestPageAllShape(String docId, int index);
}
