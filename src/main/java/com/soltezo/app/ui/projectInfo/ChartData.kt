/*
 * Holds a chart's starting date and its points as (x, y) float pairs.
 */
package com.soltezo.app.ui.projectInfo

import java.util.Date

import kotlin.Pair

data class ChartData(
    val firstDate: Date,
    val points: List<Pair<Float, Float>>,
)
