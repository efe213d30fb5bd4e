package com.syvinor.shake.internal.utils

internal object MetadataSizeCalculator {
    /** Size in bytes of the metadata's keys and values, UTF-8 encoded. */
    fun calculate(metadata: Map<String, String>): Long =
        metadata.entries.sumOf { (it.key.toByteArray().size + it.value.toByteArray().size).toLong() }
}
