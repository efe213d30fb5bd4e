/*
 * Disconnects the chat socket, but only when a stored user with a non-empty user id exists.
 */
package com.syvinor.shake.internal

internal class DisconnectChatUseCase(
    private val chatWebSocket: ChatSocketClient,
    private val userRepository: UserRepository2
) : UseCase<Unit, Unit>() {
    override fun execute(params: Unit?) {
        if (!userRepository.getUser()?.userId.isNullOrEmpty()) {
            chatWebSocket.disconnect()
        }
    }
}
