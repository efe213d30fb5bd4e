package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.AppRegister

/** Registers the app and fetches the access token; each call answers whether it succeeded. */
interface AppAuthRepository {
    suspend fun registerApp(register: AppRegister): Boolean

    suspend fun fetchAccessToken(clientId: String, clientSecret: String): Boolean
}
