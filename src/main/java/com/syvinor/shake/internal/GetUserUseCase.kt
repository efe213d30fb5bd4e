/*
 * Returns the user stored in UserRepository2, or null when none exists; the params argument is
 * ignored.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.User

internal class GetUserUseCase(private val userRepository: UserRepository2) :
    UseCase<UpdateUserMetadataUseCase.Params, User?>() {
    override fun execute(params: UpdateUserMetadataUseCase.Params?): User? {
        return userRepository.getUser()
    }
}
