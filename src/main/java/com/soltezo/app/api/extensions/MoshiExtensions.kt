/*
 * Moshi helpers: one registers an enum adapter that maps unknown names to a fallback and passes
 * null through; the other turns a value into JSON text.
 */
package com.soltezo.app.api.extensions

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

fun <T : Enum<T>> Moshi.Builder.addEnumAdapter(clazz: Class<T>, fallback: T?) {
    val jsonAdapter = EnumJsonAdapter.create(clazz)
    val nullSafeAdapter = jsonAdapter.withUnknownFallback(fallback).nullSafe()
    add(clazz, nullSafeAdapter)
}

/**
 * Strips the quotes around a string result, so an enum serialized as "\"ON\"" returns ON.
 */
fun Moshi.readValue(value: Any): String? {
    val adapter = adapter(value.javaClass)
    return adapter.toJson(value).removeSurrounding("\"")
}
