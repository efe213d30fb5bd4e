/*
 * ViewPager2 page transformer that pulls neighbouring pages inward so their edges show beside the
 * current page. It follows the pager's orientation and layout direction.
 */
package com.soltezo.app.util;

import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerExtensionsPageTransformer implements ViewPager2.PageTransformer {

    public ViewPagerExtensionsPageTransformer(int pageMarginPx, int pageOffsetPx, ViewPager2 pager) {
        this.pageMarginPx = pageMarginPx;
        this.pageOffsetPx = pageOffsetPx;
        this.pager = pager;
    }
    public final int pageMarginPx;
    public final int pageOffsetPx;
    public final ViewPager2 pager;

    /** Shifts each page towards the centre so the neighbours peek in by the offset. */
    @Override
    public void transformPage(View page, float position) {
        // Position 0 is the current page. With an offset of 20 and a margin of 10, a page at
        // position 1 moves by -50 px.
        float offset = position * -(2 * pageOffsetPx + pageMarginPx);
        if (pager.getOrientation() != ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationY(offset);
        } else if (ViewCompat.getLayoutDirection(pager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            page.setTranslationX(-offset);
        } else {
            page.setTranslationX(offset);
        }
    }
}
