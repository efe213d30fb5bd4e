/*
 * Opens the chat socket for the stored user. The params are ignored, and nothing happens when
 * there is no user or its userId is null or empty.
 */
package com.syvinor.shake.internal

internal class ConnectChatUseCase(
    private val chatWebSocket: ChatSocketClient,
    private val userRepository: UserRepository2
) : UseCase<Unit, Unit>() {

    override fun execute(params: Unit?) = updateChatUser(params)

    private fun updateChatUser(param: Unit?) {
        val user = userRepository.getUser()
        val userId = user?.userId
        if (!userId.isNullOrEmpty()) {
            chatWebSocket.connect(userId)
        }
    }
}
