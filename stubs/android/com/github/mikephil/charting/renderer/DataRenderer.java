// Stand-in for MPAndroidChart's DataRenderer: only the paint the line is drawn with.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

public class DataRenderer {
    private final Paint paintRender = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer() { paintRender.setStyle(Paint.Style.STROKE); }

    public Paint getPaintRender() { return paintRender; }
}
