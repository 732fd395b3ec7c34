// Stand-in for RichText 3.0.x (not served): only the members zhuoyue calls.
package com.zzhoujay.richtext;

/** One image of a rich text: its source, its place among the images and the size it is shown at. */
public class ImageHolder {
    final String source;
    final int position;
    private int width = -1;
    private int height = -1;

    ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Only fit_center here; the library has more, such as center_crop.
     */
    public enum ScaleType {
        fit_center
    }

    /** The size an image is decoded at. */
    public static class SizeHolder {
        private int width;
        private int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
