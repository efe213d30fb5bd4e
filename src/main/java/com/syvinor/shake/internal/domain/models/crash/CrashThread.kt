package com.syvinor.shake.internal.domain.models.crash

import java.io.Serializable

data class CrashThread(var name: String? = null, var crashed: Boolean = false, var stackTrace: String? = null) : Serializable
