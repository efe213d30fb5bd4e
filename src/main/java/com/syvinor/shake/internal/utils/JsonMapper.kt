package com.syvinor.shake.internal.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal object JsonMapper {
    fun toJson(gson: Gson, value: Map<String, String>?): String = gson.toJson(value ?: emptyMap<String, String>())

    fun toMap(gson: Gson, json: String?): MutableMap<String, String> {
        if (json.isNullOrEmpty()) return HashMap()
        return gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type) ?: HashMap()
    }
}
