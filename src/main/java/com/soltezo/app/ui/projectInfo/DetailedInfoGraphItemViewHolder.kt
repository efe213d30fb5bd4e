/*
 * Binds a project item to a card that shows a line chart of its dated data points above three text
 * fields. Each point's yyyy-MM-dd date is turned into a whole-day offset from the first point, so
 * x counts days. The x-axis formatter gets that first date to turn offsets back into labels. The
 * y-axis runs from zero to a rounded maximum. The line's gradient shader is set only after layout,
 * because it depends on the chart's height. With no points the chart is hidden and only the texts
 * are bound.
 */
package com.soltezo.app.ui.projectInfo

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.soltezo.app.R
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.databinding.ProjectInfoItemDetailedInfoGraphBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.math.ceil

class DetailedInfoGraphItemViewHolder(
    view: View,
) : ProjectInfoItemViewHolder(view) {

    val binding = ProjectInfoItemDetailedInfoGraphBinding.bind(view)

    override fun bind(item: ProjectItem) {
        val points = item.dataPoints
        if (!points.isNullOrEmpty()) {
            val dataPoints = item.dataPoints ?: emptyList()
            // The first point's date is the origin for every x value, so any point dated before it
            // gets a negative x.
            val start =
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dataPoints.first().x) ?: Date()

            val chartData = dataPoints
                .map { point ->
                    val x = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(point.x) ?: Date()
                    // Both times are truncated to whole days before subtracting, so a point seven
                    // days after the first gets x = 7f.
                    val xValue = (x.time / TimeUnit.DAYS.toMillis(1) - start.time / TimeUnit.DAYS.toMillis(1)).toFloat()
                    val yValue = point.y.toFloat()
                    Pair(xValue, yValue)
                }

            with(binding.chart) {
                val chart = this
                chart.extraLeftOffset = 12f
                chart.extraBottomOffset = 12f
                // Posting defers this until the chart is laid out, so chart.height is the real
                // measured height used as the gradient's end.
                chart.post {
                    chart.renderer.paintRender.apply {
                        // The gradient runs down the chart's laid-out height. The gradient colour fills
                        // the top 30%, then blends into the accent colour, which fills from 70% down.
                        shader = LinearGradient(
                            0f, 0f, 0f, chart.height.toFloat(),
                            intArrayOf(
                                getColor(R.color.primary_accent_gradient),
                                getColor(R.color.primary_accent_gradient),
                                getColor(R.color.primary_accent),
                                getColor(R.color.primary_accent),
                            ),
                            floatArrayOf(0.0f, 0.3f, 0.7f, 1.0f),
                            Shader.TileMode.REPEAT
                        )
                    }
                    // Redraws so the line picks up the shader set after the data was drawn.
                    chart.invalidate()
                }
                // Entries keep the order of the item's points.
                chart.data = LineData(
                    LineDataSet(
                        chartData.map { (x, y) ->
                            Entry(x, y)
                        },
                    ).apply {
                        // The line is smoothed with a low curve intensity and drawn with no point
                        // markers or value labels.
                        mode = LineDataSet.Mode.CUBIC_BEZIER
                        cubicIntensity = 0.1f
                        setDrawValues(false)
                        setDrawCircleHole(false)
                        setDrawCircles(false)
                        lineWidth = 5f
                    }
                )
                chart.apply {
                    isDragEnabled = false
                    description.isEnabled = false
                    legend.isEnabled = false
                    axisLeft.isEnabled = true
                    axisRight.isEnabled = false
                    // Touch, drag and scaling are all off, so the chart is display-only.
                    setTouchEnabled(false)
                    isScaleXEnabled = false
                    isScaleYEnabled = false
                    setDrawBorders(false)
                    setDrawGridBackground(false)
                    axisLeft.run {
                        // Step rounded up to a multiple of 5 so that three steps cover the highest value
                        val maxYValue = item.dataPoints?.maxByOrNull { it.y }?.y ?: 0.0
                        val yLabelCount = 3
                        val granularity = maxYValue / yLabelCount
                        // Example: a max of 40 gives 13.33, then 2.67 after dividing by 5, then
                        // ceil 3, so the step is 15 and the axis max is 45. A max of 0 is lifted
                        // to a step of 5, so the axis max is 15.
                        val roundedGranularity = maxOf(ceil(granularity / 5), 1.0) * 5

                        val maxRounded = roundedGranularity * yLabelCount
                        this.granularity = roundedGranularity.toFloat()
                        isGranularityEnabled = true
                        axisMinimum = 0f
                        axisMaximum = maxRounded.toFloat()
                        textSize = 12f
                        // Borrows the typeface of a text view in the same layout, so the axis
                        // labels match its style.
                        typeface = binding.valuesTv.typeface
                        textColor = context.getColor(R.color.primary_accent)
                        setDrawGridLines(false)
                        setDrawZeroLine(false)
                        setDrawAxisLine(false)
                    }
                    xAxis.run {
                        setDrawAxisLine(false)
                        setAvoidFirstLastClipping(true)
                        setYOffset(5f)
                        spaceMin = 2f
                        gridColor = getColor(R.color.separator)
                        gridLineWidth = 0.5f
                        position = XAxis.XAxisPosition.BOTTOM
                        textColor = getColor(R.color.text_secondary)
                        typeface = binding.labelTv.typeface
                        textSize = 12f
                        // Since x is in days, a granularity of 7 keeps the labels at least a week
                        // apart.
                        granularity = 7f
                        isGranularityEnabled = true
                        // The formatter gets the same start date used for the offsets, so it can
                        // map offsets back to dates.
                        valueFormatter = InfoGraphValueFormatter(start)
                    }
                }
            }
            binding.chart.visible(true)
        } else {
            binding.chart.gone(true)
        }
        // Clips the card's contents, including the chart, to the root view's outline.
        binding.root.clipToOutline = true

        val textMap = item.textMap

        // A null textMap sets the text to null, which clears any text left over from a recycled
        // item.
        binding.primaryText.text = textMap?.primary?.text
        binding.secondaryText.text = textMap?.secondary?.text
        binding.tertiaryText.text = textMap?.tertiary?.text
    }

    /**
     * Resolves a colour resource against the item view's current theme.
     */
    fun getColor(@ColorRes colorRes: Int) =
        ResourcesCompat.getColor(
            itemView.resources,
            colorRes,
            itemView.context.theme
        )
}
