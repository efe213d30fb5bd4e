package com.syvinor.shake.internal

import kotlinx.coroutines.flow.MutableStateFlow

internal class TicketObservables {
    val userReportingState = MutableStateFlow(false)
}
