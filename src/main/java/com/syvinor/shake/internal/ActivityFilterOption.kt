package com.syvinor.shake.internal

internal data class ActivityFilterOption(val id: Int, val titleResId: Int, var isChecked: Boolean)
