package com.soltezo.app.util;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a page margin and offset in pixels and the target pager, all fixed at construction.
 */
public final class ViewPagerExtensionsPageTransformer implements ViewPager2.PageTransformer {

    public ViewPagerExtensionsPageTransformer(int pageMarginPx, int pageOffsetPx, ViewPager2 pager) {
        this.pageMarginPx = pageMarginPx;
        this.pageOffsetPx = pageOffsetPx;
        this.pager = pager;
    }
    public final int pageMarginPx;
    public final int pageOffsetPx;
    public final ViewPager2 pager;
}
