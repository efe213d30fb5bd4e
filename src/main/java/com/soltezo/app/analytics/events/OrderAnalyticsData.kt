package com.soltezo.app.analytics.events

class OrderAnalyticsData {
    fun toParams(): Map<String, String> = emptyMap()
}
