// Stand-in for RichText 3.0.x (not served): only the members zhuoyue calls.
package com.zzhoujay.richtext.callback;

import java.util.List;

/** Told which image of the text was clicked, with the sources of all its images. */
public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
