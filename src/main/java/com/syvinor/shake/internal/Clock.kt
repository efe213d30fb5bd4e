package com.syvinor.shake.internal

import com.syvinor.shake.internal.utils.DateUtils2

/** Source of the timestamps stored with recorded events. */
class Clock {
    fun getTimestamp(): String = DateUtils2.currentTimestamp()
}
