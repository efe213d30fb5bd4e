package com.syvinor.shake.internal

/** An activity history row for a system event (e.g. the app going to the background). */
internal class SystemEventItem(
    val title: String,
    val onPressed: () -> Unit
) : ListItem(18)
