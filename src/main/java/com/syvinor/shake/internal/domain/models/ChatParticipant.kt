package com.syvinor.shake.internal.domain.models

data class ChatParticipant(var id: String? = null, var name: String? = null, var role: String? = null)
