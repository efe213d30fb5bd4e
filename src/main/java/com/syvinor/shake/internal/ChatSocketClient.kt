/*
 * Manages one socket connection to the chat server's mobile endpoint for an app user. connect
 * builds the socket with the session access token as a bearer header and the user id as a query,
 * then wires the ticket-chat event and the connect event to the two listeners. disconnect closes
 * the socket and forgets it. Errors in either method are logged, not thrown.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.utils.Logger2 as Logger
import io.socket.client.IO
import io.socket.client.Socket

internal class ChatSocketClient(
    private val serverUrl: String,
    private val newMessageListener: FetchTicketsListener,
    private val chatReconnectEventListener: TicketsSocketListener,
) {

    private var socket: Socket? = null

    fun connect(userId: String) {
        try {
            // A socket that is already connected is kept, so repeated calls do not open a second
            // connection.
            if (socket?.connected() == true) {
                return
            }

            val honestBaseToken = ActiveChatSession.getAccessToken()
            val token = "Bearer ${honestBaseToken}"

            val opts = IO.Options()
            opts.query = "app_user_id=${userId}"
            opts.extraHeaders = mapOf("Authorization" to listOf(token))
            opts.transports = arrayOf("websocket")

            // Closes any earlier, unconnected socket before it is replaced.
            socket?.close()
            socket = IO.socket("${serverUrl}${"mobile"}", opts)
            socket?.on("ticket_chat_added", newMessageListener)
            chatReconnectEventListener.resetCount()
            socket?.on(Socket.EVENT_CONNECT, chatReconnectEventListener)
            socket?.open()

            Logger.logInfo("Chat web socket connected.")
        } catch (exception: Exception) {
            Logger.logError("Failed to connect socket server.", exception)
        }
    }

    fun disconnect() {
        try {
            if (socket == null) {
                return
            }

            socket?.close()
            socket = null

            Logger.logInfo("Chat web socket disconnected.")
        } catch (exception: Exception) {
            Logger.logError("Failed to disconnect socket server.", exception)
        }
    }
}
