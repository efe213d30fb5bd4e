// Stand-in for MPAndroidChart's LineChart: a plain view keeping its data and settings, drawing the line only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.DataRenderer;
import java.util.List;

public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final ComponentBase legend = new ComponentBase(), description = new ComponentBase();
    private final DataRenderer renderer = new DataRenderer();
    private float extraLeftOffset, extraBottomOffset, minOffset = 15f;
    private boolean touchEnabled = true, dragEnabled = true, scaleXEnabled = true, scaleYEnabled = true, drawGridBackground, drawBorders;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ComponentBase getLegend() { return legend; }
    public ComponentBase getDescription() { return description; }
    public DataRenderer getRenderer() { return renderer; }
    public float getExtraLeftOffset() { return extraLeftOffset; }
    public void setExtraLeftOffset(float v) { extraLeftOffset = v; }
    public float getExtraBottomOffset() { return extraBottomOffset; }
    public void setExtraBottomOffset(float v) { extraBottomOffset = v; }
    public float getMinOffset() { return minOffset; }
    public void setMinOffset(float v) { minOffset = v; }
    public void setTouchEnabled(boolean v) { touchEnabled = v; }
    public void setScaleEnabled(boolean v) { scaleXEnabled = v; scaleYEnabled = v; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean v) { dragEnabled = v; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleXEnabled(boolean v) { scaleXEnabled = v; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean v) { scaleYEnabled = v; }
    public void setDrawGridBackground(boolean v) { drawGridBackground = v; }
    public void setDrawBorders(boolean v) { drawBorders = v; }

    @Override protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) return;
        List<Entry> entries = data.getDataSets().get(0).getEntries();
        if (entries.size() < 2) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry e : entries) { minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX()); minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY()); }
        float left = minOffset + extraLeftOffset, w = getWidth() - left - minOffset, h = getHeight() - 2 * minOffset - extraBottomOffset;
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = left + (maxX > minX ? (e.getX() - minX) / (maxX - minX) : 0f) * w;
            float y = minOffset + h - (maxY > minY ? (e.getY() - minY) / (maxY - minY) : 0.5f) * h;
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        renderer.getPaintRender().setStrokeWidth(data.getDataSets().get(0).getLineWidth() * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, renderer.getPaintRender());
    }
}
