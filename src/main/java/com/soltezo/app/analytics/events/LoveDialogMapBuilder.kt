package com.soltezo.app.analytics.events

object LoveDialogMapBuilder {
    /**
     * Builds a map with the specified key-value pairs for Love Dialog events.
     *
     * @param key1 First property key
     * @param value1 First property value
     * @param key2 Second property key
     * @param value2 Second property value
     * @return LinkedHashMap with the specified properties in order
     */
    @Suppress("SameParameterValue")
    fun build(
        key1: String,
        value1: String,
        key2: String,
        value2: String
    ): LinkedHashMap<String, String> {
        // LinkedHashMap keeps insertion order, so key1 comes before key2; equal keys leave only
        // value2.
        return LinkedHashMap<String, String>().apply {
            put(key1, value1)
            put(key2, value2)
        }
    }
}
