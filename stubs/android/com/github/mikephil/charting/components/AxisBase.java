// Stand-in for MPAndroidChart's AxisBase: the axis settings the code sets.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    private float granularity = 1f, gridLineWidth = 1f, axisMinimum, axisMaximum, spaceMin;
    private boolean granularityEnabled, centerAxisLabels, drawAxisLine = true, drawGridLines = true;
    private int gridColor = Color.GRAY;
    private ValueFormatter valueFormatter;

    public float getGranularity() { return granularity; }
    public void setGranularity(float v) { granularity = v; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean v) { granularityEnabled = v; }
    public boolean isCenterAxisLabels() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean v) { centerAxisLabels = v; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int v) { gridColor = v; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float v) { gridLineWidth = v; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float v) { axisMinimum = v; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float v) { axisMaximum = v; }
    public float getSpaceMin() { return spaceMin; }
    public void setSpaceMin(float v) { spaceMin = v; }
    public void setDrawAxisLine(boolean v) { drawAxisLine = v; }
    public void setDrawGridLines(boolean v) { drawGridLines = v; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter v) { valueFormatter = v; }
}
