/*
 * Stand-in for the GDT ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.qq.e.ads.nativ;

/** In dp; a negative value is a layout size (match parent, wrap content). */
public class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
