package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.User

internal interface UserRepository2 {
    fun updateEndUserId(endUserId: String)
    fun createUser(endUserId: String)
    fun getUser(): User?
    fun clearUser()
    fun updateMetadata(metadata: Map<String, String>)
    suspend fun syncUpdate()
    fun isRegistered(): Boolean
    suspend fun register()
}
