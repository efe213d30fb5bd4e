package com.soltezo.app.discover.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Compatibility wrapper for {@link android.view.GestureDetector.SimpleOnGestureListener} that ignores
 * scroll callbacks with a null {@link MotionEvent}.
 */
public class SimpleOnGestureListenerCompat extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Either event may arrive null. Returning false reports the scroll as unhandled instead of
        // passing null on.
        if (e1 == null || e2 == null) return false;
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
