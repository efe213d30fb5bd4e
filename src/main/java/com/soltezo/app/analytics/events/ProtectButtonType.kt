package com.soltezo.app.analytics.events

enum class ProtectButtonType(val value: String)
