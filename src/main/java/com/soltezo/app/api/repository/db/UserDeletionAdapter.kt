/*
 * Binds a User's id into a DELETE that removes the user_table row with that id; all other fields
 * are ignored, and an unknown id deletes nothing.
 */
package com.soltezo.app.api.repository.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.api.model.User

public class UserDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<User>(database) {
  public override fun createQuery(): String = "DELETE FROM `user_table` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: User) {
    statement.bindString(1, entity.id)
  }
}
