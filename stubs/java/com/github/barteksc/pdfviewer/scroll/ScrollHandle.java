// Stand-in for AndroidPdfViewer com.github.barteksc.pdfviewer.scroll.ScrollHandle (library not served):
// only passed as null by the project, so no handle is drawn.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
