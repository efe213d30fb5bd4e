package com.syvinor.shake.internal

internal interface ArchivedStore<T> {
    fun get(): T
    fun set(value: T)
    fun clearValue()
    fun load(): T = get()
    fun save(value: T) = set(value)
}
