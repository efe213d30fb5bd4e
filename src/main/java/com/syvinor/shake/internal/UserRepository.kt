package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.User

/** The stored user, as the chat and ticket use cases read it. */
internal class UserRepository(private val userRepository: UserRepository2) {
    fun getUser(): User? = userRepository.getUser()

    fun getCurrentUser(): User? = userRepository.getUser()

    fun currentUser(): User? = userRepository.getUser()

    fun setPlatformId(id: String) = userRepository.updateEndUserId(id)
}
