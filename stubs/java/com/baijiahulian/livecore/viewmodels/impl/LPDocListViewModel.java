// Stand-in for the BaijiaYun live SDK com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel (SDK not served;
// the live host is not rebuilt): only its page model, one page of a room's document.
package com.baijiahulian.livecore.viewmodels.impl;

public class LPDocListViewModel {

    public static class DocModel {
        public String docId;
        /** The page of the document. */
        public int index;
        /** The page's picture. */
        public String url;
    }
}
