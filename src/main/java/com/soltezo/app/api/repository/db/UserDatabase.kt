/*
 * Declares a Room database at schema version 2 holding only the User entity, with Email lists
 * stored through ApiDatabaseConverters.
 */
package com.soltezo.app.api.repository.db

import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.soltezo.app.api.model.User

@TypeConverters(
    value = [ApiDatabaseConverters::class]
)
@Database(
    entities = [
        User::class,
    ],
    exportSchema = true, version = 2,
)
@Keep
abstract class UserDatabase : RoomDatabase(){
    abstract fun userDao(): UserDao
}
