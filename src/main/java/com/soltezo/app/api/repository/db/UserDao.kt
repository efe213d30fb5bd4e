package com.soltezo.app.api.repository.db

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.soltezo.app.api.model.User
import kotlinx.coroutines.flow.Flow

@Keep
@Dao
interface UserDao {
  /**
   * Retrieves [User] model from local database
   * @return [User] model
   */
  @Query(
    """
SELECT *
FROM user_table
LIMIT 1
"""
  )
  /**
   * LIMIT 1 returns the first row only, so the table is treated as holding a single user. Returns
   * null when the table is empty.
   */
  @Keep
  fun getUser(): User?

  @Query(
    """
SELECT * FROM user_table LIMIT 1
"""
  )
  /**
   * Emits again after every write to user_table through this database, and emits null once the
   * table is emptied.
   */
  fun observeUser(): Flow<User?>

  /**
   * Updates [User] models in local database
   * @param[users] variable arg of [User] models to be updated
   */
  @Keep
  @Update
  suspend fun update(vararg users: User)

  /**
   * Updates the stored user with the fields of the given one while keeping its local columns;
   * stores the given user as is when none is stored yet
   *  @param user partial or full user
   */
  suspend fun updatePreservingLocalAttributes(user: User) {
      // The stored row keeps its id and every column not listed here, such as the hasClosed and
      // hasSeen flags, so local state survives. Only when nothing is stored is u inserted
      // unchanged.
      user.also { u ->
          (getUser()?.copy(
              email = u.email,
              basicUsername = u.basicUsername,
              linkedEmails = u.linkedEmails,
              firstName = u.firstName,
              lastName = u.lastName,
              signupProvider = u.signupProvider,
              image = u.image,
              carbonContributor = u.carbonContributor,
              createdOn = u.createdOn,
              isAnonymous = u.isAnonymous
          )
              ?: u).also { newUser ->
              update(newUser)
              insert(newUser)
          }
      }
  }


  /**
   * Inserts [User] models in local database
   * @param[users] variable arg of [User] models to be inserted
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(vararg users: User)

  /**
   * Deletes All [User]  from local database
   */
  @Query("DELETE FROM user_table")
  fun deleteAll()
}
