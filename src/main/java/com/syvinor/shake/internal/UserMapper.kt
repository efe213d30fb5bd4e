package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbUser
import com.syvinor.shake.internal.domain.models.User

internal class UserMapper {
    fun map(dbUser: DbUser): User =
        User(dbUser.id, dbUser.userId, dbUser.endUserId, HashMap<String?, String?>(dbUser.metadata), dbUser.isSynced)
}
