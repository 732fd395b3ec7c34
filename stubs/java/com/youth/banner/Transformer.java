// Stand-in for youth Banner 1.4.x (not served): only the members zhuoyue calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The page transformers a Banner can use. */
public class Transformer {
    /** Plain sliding pages. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
