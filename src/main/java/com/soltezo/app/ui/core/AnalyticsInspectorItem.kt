/*
 * Row data for the analytics inspector: tag, title, details, color.
 */
package com.soltezo.app.ui.core

interface AnalyticsInspectorItem {
    val identifier: String
    val title: String
    val details: String
    val color: Int
}
