package com.syvinor.shake.privacy

import com.syvinor.shake.internal.domain.models.NetworkRequest

class NetworkRequestEditor(private val networkRequest: NetworkRequest) {
    fun build(): NetworkRequest = networkRequest
}

fun interface NetworkRequestsFilter {
    fun filter(networkRequest: NetworkRequestEditor): NetworkRequestEditor?
}
