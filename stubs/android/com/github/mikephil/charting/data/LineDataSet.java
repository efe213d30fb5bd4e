// Stand-in for MPAndroidChart's LineDataSet: keeps its entries and the drawing settings the code sets.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f, lineWidth = 2.5f;
    private boolean drawValues = true, drawCircles = true, drawCircleHole = true;

    public LineDataSet(List<Entry> entries) { this.entries = entries; }

    public List<Entry> getEntries() { return entries; }
    public Mode getMode() { return mode; }
    public void setMode(Mode v) { mode = v; }
    public float getCubicIntensity() { return cubicIntensity; }
    public void setCubicIntensity(float v) { cubicIntensity = v; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float v) { lineWidth = v; }
    public void setDrawValues(boolean v) { drawValues = v; }
    public void setDrawCircles(boolean v) { drawCircles = v; }
    public void setDrawCircleHole(boolean v) { drawCircleHole = v; }
}
