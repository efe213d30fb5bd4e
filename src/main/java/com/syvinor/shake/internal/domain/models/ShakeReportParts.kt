package com.syvinor.shake.internal.domain.models

import java.io.Serializable

data class RemoteShakeFile(var name: String? = null, var url: String? = null) : Serializable

data class Permission(var name: String? = null, var isGranted: Boolean = false) : Serializable

class BlackBox : Serializable
