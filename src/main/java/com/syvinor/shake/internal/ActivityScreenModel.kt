package com.syvinor.shake.internal

internal class ActivityScreenModel {
    val items: MutableList<ListItem> = ArrayList()
    val content: List<ListItem> get() = items

    fun items(): MutableList<ListItem> = items

    fun getAttachments(): List<ListItem> = items
}
