/*
 * Fills a project card with its two text lines and a small line chart of the project's dated data
 * points. The date strings become day offsets from the first point and are drawn as a smoothed
 * line, with touch, legend and y axes turned off. InfoGraphValueFormatter turns the x values back
 * into month labels using the first date. The gradient shader is set in a posted task because it
 * needs the chart's laid-out height.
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
import com.soltezo.app.databinding.ProjectInfoItemInfoGraphBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class InfoGraphCardItemViewHolder(view: View) : ProjectInfoItemViewHolder(view) {
    val binding = ProjectInfoItemInfoGraphBinding.bind(view)

    override fun bind(item: ProjectItem) {
        // Clips the card's content to the view's outline, so children are cut to the background's
        // shape.
        binding.rootView.clipToOutline = true
        // A null textMap or a null entry yields null, which clears the text.
        binding.primaryText.text = item.textMap?.primary?.text
        binding.secondaryText.text = item.textMap?.secondary?.text

        val chartData = getChartData(item)

        // There is one color for each of the four gradient stops set below, and repeating a color
        // gives a solid band.
        val gradientColorArray = listOf(
                getColor(R.color.primary_accent_gradient),
                getColor(R.color.primary_accent_gradient),
                getColor(R.color.primary_accent),
                getColor(R.color.primary_accent)
        )

        // The gradient runs from the top to the chart's height once it is laid out. The gradient color is
        // solid over the top 30%, blends into the accent between 30% and 70%, then the accent is
        // solid to the bottom.
        binding.chart.post {
            val shader = LinearGradient(
                    0f, 0f, 0f,
                    binding.chart.height.toFloat(),
                    gradientColorArray.toIntArray(),
                    listOf(0f, 0.3f, 0.7f, 1f).toFloatArray(),
                    Shader.TileMode.REPEAT
            )

            // Replacing the shader on the renderer's paint colors the line by its vertical
            // position instead of one flat color.
            binding.chart.renderer.paintRender.shader = shader
            binding.chart.invalidate()
        }

        // Removes the minimum padding around the drawn content.
        binding.chart.minOffset = 0f

        val values = chartData.points.map { (x, y) ->
            Entry(x, y)
        }

        val dataSet = LineDataSet(values).apply {
            mode = LineDataSet.Mode.CUBIC_BEZIER
            cubicIntensity = 0.1f
            setDrawValues(false)
            setDrawCircleHole(false)
            setDrawCircles(false)
            // The setter converts dp to pixels
            lineWidth = 5f
        }

        val lineData = LineData(dataSet)

        binding.chart.data = lineData

        binding.chart.isDragEnabled = false
        binding.chart.description.isEnabled = false
        binding.chart.legend.isEnabled = false
        binding.chart.axisLeft.isEnabled = false
        binding.chart.axisRight.isEnabled = false
        binding.chart.setTouchEnabled(false)
        binding.chart.setScaleEnabled(false)
        binding.chart.setDrawBorders(false)
        binding.chart.setDrawGridBackground(false)

        val xAxis = binding.chart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.isCenterAxisLabels = true
        xAxis.yOffset = 8f
        xAxis.gridColor = getColor(R.color.separator)
        xAxis.gridLineWidth = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
        xAxis.textColor = getColor(R.color.text_secondary)
        xAxis.typeface = binding.labelTv.typeface
        // The x values are days, so labels are at least seven days apart. The formatter then
        // blanks any label whose month was already shown.
        xAxis.granularity = 7f
        xAxis.isGranularityEnabled = true
        // With no data points, firstDate is the current date.
        xAxis.valueFormatter = InfoGraphValueFormatter(chartData.firstDate)
    }

    /**
     * Maps the data points to (days since first point, value) pairs.
     */
    private fun getChartData(projectItem: ProjectItem): ChartData {
        // A null point list throws here, and an empty one returns no points anchored at now.
        val dataPoints = projectItem.dataPoints!!
        if (dataPoints.isEmpty()) {
            return ChartData(Date(), emptyList())
        }

        val formatter = SimpleDateFormat("yyyy-MM-dd")

        val firstDate = formatter.parse(dataPoints.first().x)!!
        // Whole days since the epoch, found by integer division of the parsed midnight time.
        val firstEpochDay = firstDate.time / TimeUnit.DAYS.toMillis(1)

        val points = dataPoints.map {
            val date = formatter.parse(it.x)!!

            val epochDay = date.time / TimeUnit.DAYS.toMillis(1)

            // Offsets are relative to the first point, so it sits at x = 0. For example, strings a
            // week apart give 0 and 7.
            val dayOffset = (epochDay - firstEpochDay).toFloat()

            val pointY = it.y.toFloat()

            dayOffset to pointY
        }

        return ChartData(firstDate, points)
    }

    /**
     * Resolves the color against the item view's theme, so themed color resources take the current
     * theme's value.
     */
    private fun getColor(@ColorRes colorResId: Int): Int {
        return ResourcesCompat.getColor(itemView.resources, colorResId, itemView.context.theme)
    }
}
