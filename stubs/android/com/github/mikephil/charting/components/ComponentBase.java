// Stand-in for MPAndroidChart's ComponentBase (also used for the legend and description).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class ComponentBase {
    private boolean enabled = true;
    private float yOffset = 5f, textSize = 10f;
    private int textColor = Color.BLACK;
    private Typeface typeface;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean v) { enabled = v; }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float v) { yOffset = v; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float v) { textSize = v; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int v) { textColor = v; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface v) { typeface = v; }
}
