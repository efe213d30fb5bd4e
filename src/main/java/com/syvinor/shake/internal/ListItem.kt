package com.syvinor.shake.internal

abstract class ListItem(viewType: Int) {
    open val viewType: Int = viewType
    open val spanSize: Int = 0
    open val priority: Int = 0
}
