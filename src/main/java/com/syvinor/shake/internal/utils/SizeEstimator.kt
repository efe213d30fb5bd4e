package com.syvinor.shake.internal.utils

import com.google.gson.Gson

/** Estimates how many bytes an object takes in a report, from the length of its JSON. */
internal object SizeEstimator {
    private val gson = Gson()

    @JvmStatic
    fun estimateSize(value: Any?): Int = try {
        if (value == null) 0 else gson.toJson(value).toByteArray().size
    } catch (e: Exception) {
        0
    }
}
