/*
 * Implements UserDao on a Room database, turning each call into SQL against user_table through the
 * adapters and the shared statement built in init. Writes go through insert (INSERT OR REPLACE),
 * update (UPDATE matched by id) and deleteAll, each wrapped in a transaction so that a failure
 * rolls back every row the call touched. Reads select at most one row: getUser maps it to a User
 * on the calling thread, while observeUser hands the same query to UserQueryCallable and lets Room
 * rerun it whenever user_table is written. updatePreservingLocalAttributes runs a read and then a
 * write inside one suspending transaction, so the two commit or roll back together.
 */
package com.soltezo.app.api.repository.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.User
import kotlinx.coroutines.flow.Flow
import java.util.Date
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * Public because UserQueryCallable runs its query through dao.__db; every adapter and statement
   * below is bound to this same database.
   */
  public val __db: RoomDatabase

  /**
   * Writes whole User rows with INSERT OR REPLACE; used by insert, and through insert by
   * updatePreservingLocalAttributes when no user is stored.
   */
  public val __insertionAdapterOfUser: EntityInsertionAdapter<User>

  /**
   * Rewrites all 31 columns of the row whose id equals the User's id; used by update.
   */
  public val __updateAdapterOfUser: EntityDeletionOrUpdateAdapter<User>

  /**
   * One compiled DELETE reused across deleteAll calls; it must be acquired before use and released
   * afterwards so that the next call can take it again.
   */
  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfUser = UserInsertionAdapter(__db)
    UserDeletionAdapter(__db)
    this.__updateAdapterOfUser = UserUpdateAdapter(__db)
    this.__preparedStmtOfDeleteAll = DeleteAllUsersStatement(__db)
  }

  /**
   * Blocking insert of any number of users in one transaction: either all rows are written, or, if
   * binding or executing one throws, endTransaction runs without setTransactionSuccessful and
   * every row is rolled back. With no arguments the transaction commits with nothing written.
   */
  public override fun insert(vararg user: User) {
    // Room check that throws if this blocking call runs on a thread carrying a suspending
    // transaction's context without being inside that transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfUser.insert(user)
      // Only this marks the transaction for commit; without it endTransaction turns into a
      // rollback.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * CoroutinesRoom.execute with inTransaction = true runs the Callable on Room's transaction
   * dispatcher, or directly when the caller already holds a transaction, such as the one opened by
   * updatePreservingLocalAttributes. Each user is matched by its id, and a user with no stored row
   * changes nothing and raises no error.
   */
  public override suspend fun update(vararg user: User) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handleMultiple binds and runs the update once per user and returns the affected row
          // count, which is dropped here.
          __updateAdapterOfUser.handleMultiple(user)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Blocking delete of every row in user_table inside one transaction; on an empty table it
   * succeeds with zero rows removed.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // goes back even if beginTransaction or the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Replaces the stored user with the incoming one while carrying over the stored values of the
   * fields named in copy below. getUser, update and insert all run inside one withTransaction
   * block.
   */
  public override suspend fun updatePreservingLocalAttributes(user: User) {
    __db.withTransaction {
    // Null when user_table is empty; otherwise the first row returned, because the query has LIMIT
    // 1.
    var cachedUser = getUser()

    // Keeps the locally tracked flags of the stored user; without a stored user it is inserted
    cachedUser?.let {
      // Fields not named in copy, such as id, email, linkedEmails, blockedOnAmazonUrl,
      // attemptedToReconnectEmails and isAnonymous, take the incoming user's values. The update
      // matches on the incoming id, so a stored row under a different id stays as it is.
      update(
        user.copy(
          signupProvider = it.signupProvider,
          hasClosedReconnectEmailCard = it.hasClosedReconnectEmailCard,
          hasClosedAMOSuggestionCard = it.hasClosedAMOSuggestionCard,
          hasClosedConnectEmailCard = it.hasClosedConnectEmailCard,
          hasClosedNewFeaturesMapCard = it.hasClosedNewFeaturesMapCard,
          hasInteractedWithNewFeaturesMapCard = it.hasInteractedWithNewFeaturesMapCard,
          isUserAmazonSignedIn = it.isUserAmazonSignedIn,
          amazonSessionEmailAccountId = it.amazonSessionEmailAccountId,
          hasClosedAmazonSignInMapCard = it.hasClosedAmazonSignInMapCard,
          hasClosedAmazonSignInOrderHistoryCard = it.hasClosedAmazonSignInOrderHistoryCard,
          skippedDispatcherConnection = it.skippedDispatcherConnection,
          lastConnectedEmailsCount = it.lastConnectedEmailsCount,
          hasSignedIntoAmazonBefore = it.hasSignedIntoAmazonBefore,
          hasCompletedProfile = it.hasCompletedProfile,
          hasSeenVariableOnboarding = it.hasSeenVariableOnboarding,
          hasSeenConnectedAccountsWithBadge = it.hasSeenConnectedAccountsWithBadge,
          hasClosedConnectPrimaryEmailCard = it.hasClosedConnectPrimaryEmailCard,
          hasInteractedWithConnectGmailVariableOnboardingCard = it.hasInteractedWithConnectGmailVariableOnboardingCard,
          hasSeenYearInReview = it.hasSeenYearInReview
          ),
      )
    } ?: insert(user)
    }
  }

  /**
   * Blocking read of the first user_table row, mapped column by column into a User; returns null
   * when the table is empty. Boolean columns are read as integers, and nullable columns are
   * checked with isNull before they are read.
   */
  public override fun getUser(): User? {
    val _sql: String = "SELECT * FROM user_table LIMIT 1"
    // Borrowed from Room's query pool with zero bind arguments and released in the finally block
    // so that it can be reused.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // false means the cursor is not copied into memory, and null means there is no cancellation
    // signal.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before any row is read, so the column order
      // of SELECT * does not matter; a missing column throws IllegalArgumentException.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
      val _cursorIndexOfBasicUsername: Int = getColumnIndexOrThrow(_cursor,
          "basicUsername")
      val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
      val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
      val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
      val _cursorIndexOfLinkedEmails: Int = getColumnIndexOrThrow(_cursor,
          "linkedEmails")
      val _cursorIndexOfCarbonContributor: Int = getColumnIndexOrThrow(_cursor,
          "carbonContributor")
      // The column is named created_on even though the User field is createdOn.
      val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(_cursor, "created_on")
      val _cursorIndexOfSignupProvider: Int = getColumnIndexOrThrow(_cursor,
          "signupProvider")
      val _cursorIndexOfHasClosedReconnectEmailCard: Int = getColumnIndexOrThrow(_cursor,
          "hasClosedReconnectEmailCard")
      val _cursorIndexOfHasClosedAMOSuggestionCard: Int = getColumnIndexOrThrow(_cursor,
          "hasClosedAMOSuggestionCard")
      val _cursorIndexOfHasClosedConnectEmailCard: Int = getColumnIndexOrThrow(_cursor,
          "hasClosedConnectEmailCard")
      val _cursorIndexOfHasClosedNewFeaturesMapCard: Int = getColumnIndexOrThrow(_cursor,
          "hasClosedNewFeaturesMapCard")
      val _cursorIndexOfHasInteractedWithNewFeaturesMapCard: Int =
          getColumnIndexOrThrow(_cursor, "hasInteractedWithNewFeaturesMapCard")
      val _cursorIndexOfIsUserAmazonSignedIn: Int = getColumnIndexOrThrow(_cursor,
          "isUserAmazonSignedIn")
      val _cursorIndexOfAmazonSessionEmailAccountId: Int =
          getColumnIndexOrThrow(_cursor, "amazonSessionEmailAccountId")
      val _cursorIndexOfBlockedOnAmazonUrl: Int = getColumnIndexOrThrow(_cursor,
          "blockedOnAmazonUrl")
      val _cursorIndexOfHasClosedAmazonSignInMapCard: Int =
          getColumnIndexOrThrow(_cursor, "hasClosedAmazonSignInMapCard")
      val _cursorIndexOfHasClosedAmazonSignInOrderHistoryCard: Int =
          getColumnIndexOrThrow(_cursor, "hasClosedAmazonSignInOrderHistoryCard")
      // The column attemptedToReconnectEmailList backs the field attemptedToReconnectEmails, so
      // the names differ.
      val _cursorIndexOfAttemptedToReconnectEmails: Int =
          getColumnIndexOrThrow(_cursor, "attemptedToReconnectEmailList")
      val _cursorIndexOfSkippedDispatcherConnection: Int =
          getColumnIndexOrThrow(_cursor, "skippedDispatcherConnection")
      val _cursorIndexOfLastConnectedEmailsCount: Int =
          getColumnIndexOrThrow(_cursor, "lastConnectedEmailsCount")
      val _cursorIndexOfHasSignedIntoAmazonBefore: Int =
          getColumnIndexOrThrow(_cursor, "hasSignedIntoAmazonBefore")
      val _cursorIndexOfHasCompletedProfile: Int =
          getColumnIndexOrThrow(_cursor, "hasCompletedProfile")
      val _cursorIndexOfHasSeenVariableOnboarding: Int =
          getColumnIndexOrThrow(_cursor, "hasSeenVariableOnboarding")
      val _cursorIndexOfHasSeenConnectedAccountsWithBadge: Int =
          getColumnIndexOrThrow(_cursor, "hasSeenConnectedAccountsWithBadge")
      val _cursorIndexOfHasClosedConnectPrimaryEmailCard: Int =
          getColumnIndexOrThrow(_cursor, "hasClosedConnectPrimaryEmailCard")
      val _cursorIndexOfHasInteractedWithConnectGmailVariableOnboardingCard: Int =
          getColumnIndexOrThrow(_cursor,
          "hasInteractedWithConnectGmailVariableOnboardingCard")
      val _cursorIndexOfHasSeenYearInReview: Int =
          getColumnIndexOrThrow(_cursor, "hasSeenYearInReview")
      val _cursorIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_cursor, "isAnonymous")
      val _result: User?
      if (_cursor.moveToFirst()) {
        val _tmpId: String
        // id and email are read without an isNull check, because their User fields are non-null.
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpEmail: String
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
        val _tmpBasicUsername: String?
        if (_cursor.isNull(_cursorIndexOfBasicUsername)) {
          _tmpBasicUsername = null
        } else {
          _tmpBasicUsername = _cursor.getString(_cursorIndexOfBasicUsername)
        }
        val _tmpFirstName: String?
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
        }
        val _tmpImage: String?
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage)
        }
        val _tmpLinkedEmails: List<Email>
        val _tmp: String
        // Stored as one string and turned back into List<Email> by
        // ApiDatabaseConverters.toEmailList; attemptedToReconnectEmailList below works the same
        // way.
        _tmp = _cursor.getString(_cursorIndexOfLinkedEmails)
        _tmpLinkedEmails = ApiDatabaseConverters.toEmailList(_tmp)
        val _tmpCarbonContributor: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfCarbonContributor)
        // A stored 1 becomes true and 0 becomes false; every flag below follows this rule.
        _tmpCarbonContributor = _tmp_1 != 0
        val _tmpCreatedOn: Date?
        val _tmp_2: Long?
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedOn)
        }
        _tmpCreatedOn = DateDatabaseConverter.toDate(_tmp_2)
        val _tmpSignupProvider: String?
        if (_cursor.isNull(_cursorIndexOfSignupProvider)) {
          _tmpSignupProvider = null
        } else {
          _tmpSignupProvider = _cursor.getString(_cursorIndexOfSignupProvider)
        }
        val _tmpHasClosedReconnectEmailCard: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasClosedReconnectEmailCard)
        _tmpHasClosedReconnectEmailCard = _tmp_4 != 0
        val _tmpHasClosedAMOSuggestionCard: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasClosedAMOSuggestionCard)
        _tmpHasClosedAMOSuggestionCard = _tmp_5 != 0
        val _tmpHasClosedConnectEmailCard: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasClosedConnectEmailCard)
        _tmpHasClosedConnectEmailCard = _tmp_6 != 0
        val _tmpHasClosedNewFeaturesMapCard: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfHasClosedNewFeaturesMapCard)
        _tmpHasClosedNewFeaturesMapCard = _tmp_7 != 0
        val _tmpHasInteractedWithNewFeaturesMapCard: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfHasInteractedWithNewFeaturesMapCard)
        _tmpHasInteractedWithNewFeaturesMapCard = _tmp_8 != 0
        val _tmpIsUserAmazonSignedIn: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUserAmazonSignedIn)
        _tmpIsUserAmazonSignedIn = _tmp_9 != 0
        val _tmpAmazonSessionEmailAccountId: String
        // Read without a null check, to match the non-null String field; blockedOnAmazonUrl is
        // read the same way.
        _tmpAmazonSessionEmailAccountId = _cursor.getString(_cursorIndexOfAmazonSessionEmailAccountId)
        val _tmpBlockedOnAmazonUrl: String
        _tmpBlockedOnAmazonUrl = _cursor.getString(_cursorIndexOfBlockedOnAmazonUrl)
        val _tmpHasClosedAmazonSignInMapCard: Boolean
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasClosedAmazonSignInMapCard)
        _tmpHasClosedAmazonSignInMapCard = _tmp_10 != 0
        val _tmpHasClosedAmazonSignInOrderHistoryCard: Boolean
        val _tmp_11: Int
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasClosedAmazonSignInOrderHistoryCard)
        _tmpHasClosedAmazonSignInOrderHistoryCard = _tmp_11 != 0
        val _tmpAttemptedToReconnectEmails: List<Email>
        val _tmp_12: String
        _tmp_12 = _cursor.getString(_cursorIndexOfAttemptedToReconnectEmails)
        _tmpAttemptedToReconnectEmails = ApiDatabaseConverters.toEmailList(_tmp_12)
        val _tmpSkippedDispatcherConnection: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfSkippedDispatcherConnection)
        _tmpSkippedDispatcherConnection = _tmp_13 != 0
        val _tmpLastConnectedEmailsCount: Int
        // A plain integer count, copied as read rather than turned into a flag.
        _tmpLastConnectedEmailsCount = _cursor.getInt(_cursorIndexOfLastConnectedEmailsCount)
        val _tmpHasSignedIntoAmazonBefore: Boolean
        val _tmp_14: Int
        _tmp_14 = _cursor.getInt(_cursorIndexOfHasSignedIntoAmazonBefore)
        _tmpHasSignedIntoAmazonBefore = _tmp_14 != 0
        val _tmpHasCompletedProfile: Boolean
        val _tmp_15: Int
        _tmp_15 = _cursor.getInt(_cursorIndexOfHasCompletedProfile)
        _tmpHasCompletedProfile = _tmp_15 != 0
        val _tmpHasSeenVariableOnboarding: Boolean
        val _tmp_16: Int
        _tmp_16 = _cursor.getInt(_cursorIndexOfHasSeenVariableOnboarding)
        _tmpHasSeenVariableOnboarding = _tmp_16 != 0
        val _tmpHasSeenConnectedAccountsWithBadge: Boolean
        val _tmp_17: Int
        _tmp_17 = _cursor.getInt(_cursorIndexOfHasSeenConnectedAccountsWithBadge)
        _tmpHasSeenConnectedAccountsWithBadge = _tmp_17 != 0
        val _tmpHasClosedConnectPrimaryEmailCard: Boolean
        val _tmp_18: Int
        _tmp_18 = _cursor.getInt(_cursorIndexOfHasClosedConnectPrimaryEmailCard)
        _tmpHasClosedConnectPrimaryEmailCard = _tmp_18 != 0
        val _tmpHasInteractedWithConnectGmailVariableOnboardingCard: Boolean
        val _tmp_19: Int
        _tmp_19 = _cursor.getInt(_cursorIndexOfHasInteractedWithConnectGmailVariableOnboardingCard)
        _tmpHasInteractedWithConnectGmailVariableOnboardingCard = _tmp_19 != 0
        val _tmpHasSeenYearInReview: Boolean
        val _tmp_20: Int
        _tmp_20 = _cursor.getInt(_cursorIndexOfHasSeenYearInReview)
        _tmpHasSeenYearInReview = _tmp_20 != 0
        val _tmpIsAnonymous: Boolean
        val _tmp_21: Int
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsAnonymous)
        _tmpIsAnonymous = _tmp_21 != 0
        // Arguments are passed by position, so their order must follow User's constructor
        // parameters; adding or moving a field means changing this call, the one in
        // UserQueryCallable, and both binding adapters.
        _result = User(_tmpId,_tmpEmail,_tmpBasicUsername,_tmpFirstName,_tmpLastName,_tmpImage,_tmpLinkedEmails,_tmpCarbonContributor,_tmpCreatedOn,_tmpSignupProvider,_tmpHasClosedReconnectEmailCard,_tmpHasClosedAMOSuggestionCard,_tmpHasClosedConnectEmailCard,_tmpHasClosedNewFeaturesMapCard,_tmpHasInteractedWithNewFeaturesMapCard,_tmpIsUserAmazonSignedIn,_tmpAmazonSessionEmailAccountId,_tmpBlockedOnAmazonUrl,_tmpHasClosedAmazonSignInMapCard,_tmpHasClosedAmazonSignInOrderHistoryCard,_tmpAttemptedToReconnectEmails,_tmpSkippedDispatcherConnection,_tmpLastConnectedEmailsCount,_tmpHasSignedIntoAmazonBefore,_tmpHasCompletedProfile,_tmpHasSeenVariableOnboarding,_tmpHasSeenConnectedAccountsWithBadge,_tmpHasClosedConnectPrimaryEmailCard,_tmpHasInteractedWithConnectGmailVariableOnboardingCard,_tmpHasSeenYearInReview,_tmpIsAnonymous)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Cursor and statement are freed whether the mapping succeeded or a column lookup threw.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns a Flow that runs UserQueryCallable when it is collected and again each time Room
   * reports a write to user_table, emitting the current first row or null. The statement passes to
   * the callable and lives as long as the Flow, so it is not released here.
   */
  public override fun observeUser(): Flow<User?> {
    val _sql: String = "SELECT * FROM user_table LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false runs each query outside a transaction; the table array decides which writes trigger a
    // rerun.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("user_table"),
        UserQueryCallable(this, _statement))
  }
}
