package com.syvinor.shake.report

data class FeedbackType(
    val id: Int = 0,
    val icon: Int = 0,
    val title: String? = null,
    val titleRes: Int = 0,
    val tag: String = ""
)
