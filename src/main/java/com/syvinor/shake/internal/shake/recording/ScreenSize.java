package com.syvinor.shake.internal.shake.recording;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels, as the recording's video size. */
final class ScreenSize {
    private final int width;
    private final int height;

    ScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    int getWidth() { return width; }

    int getHeight() { return height; }
}
