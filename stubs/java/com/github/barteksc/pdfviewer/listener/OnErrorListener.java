// Stand-in for AndroidPdfViewer com.github.barteksc.pdfviewer.listener.OnErrorListener (library not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
