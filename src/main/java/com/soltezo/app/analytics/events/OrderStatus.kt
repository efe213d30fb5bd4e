package com.soltezo.app.analytics.events

enum class OrderStatus(val value: String)
