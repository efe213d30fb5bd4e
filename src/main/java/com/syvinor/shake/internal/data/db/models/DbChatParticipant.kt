/*
 * Mutable record of a chat participant's id, name and role, all nullable and null by default.
 */
package com.syvinor.shake.internal.data.db.models

data class DbChatParticipant(
    var id: String? = null,

    var name: String? = null,

    var role: String? = null
)
