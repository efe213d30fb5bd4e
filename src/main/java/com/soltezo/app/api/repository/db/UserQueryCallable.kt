/*
 * Runs the single-row user query behind observeUser's Flow and maps that row to a User, or yields
 * null when user_table is empty. Room calls call() once when the Flow is collected and again after
 * each write to user_table, always with the same RoomSQLiteQuery. For that reason the cursor is
 * closed after each run while the statement is kept, and the statement is released only in
 * finalize, when this callable is garbage collected. The column mapping repeats
 * UserDao_Impl.getUser field for field, so the two must change together.
 */
package com.soltezo.app.api.repository.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.User
import java.util.Date
import java.util.concurrent.Callable

/**
 * dao is kept only to reach its __db. This object owns statement from construction on, because
 * observeUser does not release it.
 */
public class UserQueryCallable(
  private val dao: UserDao_Impl,
private val statement: RoomSQLiteQuery,
) : Callable<User?> {
  /**
   * Runs once per Flow emission. Unlike getUser, it makes no assertNotSuspendingTransaction check
   * and opens no transaction.
   */
  public override fun call(): User? {
    // The cursor is not copied and there is no cancellation signal; each run executes the same
    // statement with its zero bind arguments.
    val cursor: Cursor = query(dao.__db, statement, false, null)
    try {
      // Indices are resolved by name on every call, so a schema missing any listed column makes
      // each emission throw IllegalArgumentException, and that exception reaches the Flow's
      // collector.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
      val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(cursor, "email")
      val _cursorIndexOfBasicUsername: Int = getColumnIndexOrThrow(cursor,
          "basicUsername")
      val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(cursor, "firstName")
      val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(cursor, "lastName")
      val _cursorIndexOfImage: Int = getColumnIndexOrThrow(cursor, "image")
      val _cursorIndexOfLinkedEmails: Int = getColumnIndexOrThrow(cursor, "linkedEmails")
      val _cursorIndexOfCarbonContributor: Int = getColumnIndexOrThrow(cursor,
          "carbonContributor")
      // created_on is the column behind the createdOn field.
      val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(cursor, "created_on")
      val _cursorIndexOfSignupProvider: Int = getColumnIndexOrThrow(cursor,
          "signupProvider")
      val _cursorIndexOfHasClosedReconnectEmailCard: Int = getColumnIndexOrThrow(cursor,
          "hasClosedReconnectEmailCard")
      val _cursorIndexOfHasClosedAMOSuggestionCard: Int = getColumnIndexOrThrow(cursor,
          "hasClosedAMOSuggestionCard")
      val _cursorIndexOfHasClosedConnectEmailCard: Int = getColumnIndexOrThrow(cursor,
          "hasClosedConnectEmailCard")
      val _cursorIndexOfHasClosedNewFeaturesMapCard: Int = getColumnIndexOrThrow(cursor,
          "hasClosedNewFeaturesMapCard")
      val _cursorIndexOfHasInteractedWithNewFeaturesMapCard: Int =
          getColumnIndexOrThrow(cursor, "hasInteractedWithNewFeaturesMapCard")
      val _cursorIndexOfIsUserAmazonSignedIn: Int = getColumnIndexOrThrow(cursor,
          "isUserAmazonSignedIn")
      val _cursorIndexOfAmazonSessionEmailAccountId: Int =
          getColumnIndexOrThrow(cursor, "amazonSessionEmailAccountId")
      val _cursorIndexOfBlockedOnAmazonUrl: Int = getColumnIndexOrThrow(cursor,
          "blockedOnAmazonUrl")
      val _cursorIndexOfHasClosedAmazonSignInMapCard: Int = getColumnIndexOrThrow(cursor,
          "hasClosedAmazonSignInMapCard")
      val _cursorIndexOfHasClosedAmazonSignInOrderHistoryCard: Int =
          getColumnIndexOrThrow(cursor, "hasClosedAmazonSignInOrderHistoryCard")
      // The column name attemptedToReconnectEmailList differs from the field name
      // attemptedToReconnectEmails.
      val _cursorIndexOfAttemptedToReconnectEmails: Int =
          getColumnIndexOrThrow(cursor, "attemptedToReconnectEmailList")
      val _cursorIndexOfSkippedDispatcherConnection: Int =
          getColumnIndexOrThrow(cursor, "skippedDispatcherConnection")
      val _cursorIndexOfLastConnectedEmailsCount: Int =
          getColumnIndexOrThrow(cursor, "lastConnectedEmailsCount")
      val _cursorIndexOfHasSignedIntoAmazonBefore: Int =
          getColumnIndexOrThrow(cursor, "hasSignedIntoAmazonBefore")
      val _cursorIndexOfHasCompletedProfile: Int =
          getColumnIndexOrThrow(cursor, "hasCompletedProfile")
      val _cursorIndexOfHasSeenVariableOnboarding: Int =
          getColumnIndexOrThrow(cursor, "hasSeenVariableOnboarding")
      val _cursorIndexOfHasSeenConnectedAccountsWithBadge: Int =
          getColumnIndexOrThrow(cursor, "hasSeenConnectedAccountsWithBadge")
      val _cursorIndexOfHasClosedConnectPrimaryEmailCard: Int =
          getColumnIndexOrThrow(cursor, "hasClosedConnectPrimaryEmailCard")
      val _cursorIndexOfHasInteractedWithConnectGmailVariableOnboardingCard: Int =
          getColumnIndexOrThrow(cursor,
          "hasInteractedWithConnectGmailVariableOnboardingCard")
      val _cursorIndexOfHasSeenYearInReview: Int =
          getColumnIndexOrThrow(cursor, "hasSeenYearInReview")
      val _cursorIndexOfIsAnonymous: Int = getColumnIndexOrThrow(cursor, "isAnonymous")
      val _result: User?
      if (cursor.moveToFirst()) {
        val _tmpId: String
        // id and email go straight into non-null Strings, with no isNull check.
        _tmpId = cursor.getString(_cursorIndexOfId)
        val _tmpEmail: String
        _tmpEmail = cursor.getString(_cursorIndexOfEmail)
        val _tmpBasicUsername: String?
        if (cursor.isNull(_cursorIndexOfBasicUsername)) {
          _tmpBasicUsername = null
        } else {
          _tmpBasicUsername = cursor.getString(_cursorIndexOfBasicUsername)
        }
        val _tmpFirstName: String?
        if (cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = cursor.getString(_cursorIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = cursor.getString(_cursorIndexOfLastName)
        }
        val _tmpImage: String?
        if (cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = cursor.getString(_cursorIndexOfImage)
        }
        val _tmpLinkedEmails: List<Email>
        val _tmp: String
        _tmp = cursor.getString(_cursorIndexOfLinkedEmails)
        // Rebuilt from the single stored string by ApiDatabaseConverters.toEmailList, the
        // counterpart of fromEmailList in the two write adapters.
        _tmpLinkedEmails = ApiDatabaseConverters.toEmailList(_tmp)
        val _tmpCarbonContributor: Boolean
        val _tmp_1: Int
        _tmp_1 = cursor.getInt(_cursorIndexOfCarbonContributor)
        // Flags are stored as integers: 0 maps to false, and any other value, such as the 1 the
        // adapters write, maps to true.
        _tmpCarbonContributor = _tmp_1 != 0
        val _tmpCreatedOn: Date?
        val _tmp_2: Long?
        if (cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_2 = null
        } else {
          _tmp_2 = cursor.getLong(_cursorIndexOfCreatedOn)
        }
        _tmpCreatedOn = DateDatabaseConverter.toDate(_tmp_2)
        val _tmpSignupProvider: String?
        if (cursor.isNull(_cursorIndexOfSignupProvider)) {
          _tmpSignupProvider = null
        } else {
          _tmpSignupProvider = cursor.getString(_cursorIndexOfSignupProvider)
        }
        val _tmpHasClosedReconnectEmailCard: Boolean
        val _tmp_4: Int
        _tmp_4 = cursor.getInt(_cursorIndexOfHasClosedReconnectEmailCard)
        _tmpHasClosedReconnectEmailCard = _tmp_4 != 0
        val _tmpHasClosedAMOSuggestionCard: Boolean
        val _tmp_5: Int
        _tmp_5 = cursor.getInt(_cursorIndexOfHasClosedAMOSuggestionCard)
        _tmpHasClosedAMOSuggestionCard = _tmp_5 != 0
        val _tmpHasClosedConnectEmailCard: Boolean
        val _tmp_6: Int
        _tmp_6 = cursor.getInt(_cursorIndexOfHasClosedConnectEmailCard)
        _tmpHasClosedConnectEmailCard = _tmp_6 != 0
        val _tmpHasClosedNewFeaturesMapCard: Boolean
        val _tmp_7: Int
        _tmp_7 = cursor.getInt(_cursorIndexOfHasClosedNewFeaturesMapCard)
        _tmpHasClosedNewFeaturesMapCard = _tmp_7 != 0
        val _tmpHasInteractedWithNewFeaturesMapCard: Boolean
        val _tmp_8: Int
        _tmp_8 = cursor.getInt(_cursorIndexOfHasInteractedWithNewFeaturesMapCard)
        _tmpHasInteractedWithNewFeaturesMapCard = _tmp_8 != 0
        val _tmpIsUserAmazonSignedIn: Boolean
        val _tmp_9: Int
        _tmp_9 = cursor.getInt(_cursorIndexOfIsUserAmazonSignedIn)
        _tmpIsUserAmazonSignedIn = _tmp_9 != 0
        val _tmpAmazonSessionEmailAccountId: String
        // Read directly into a non-null String, as is blockedOnAmazonUrl on the next lines.
        _tmpAmazonSessionEmailAccountId = cursor.getString(_cursorIndexOfAmazonSessionEmailAccountId)
        val _tmpBlockedOnAmazonUrl: String
        _tmpBlockedOnAmazonUrl = cursor.getString(_cursorIndexOfBlockedOnAmazonUrl)
        val _tmpHasClosedAmazonSignInMapCard: Boolean
        val _tmp_10: Int
        _tmp_10 = cursor.getInt(_cursorIndexOfHasClosedAmazonSignInMapCard)
        _tmpHasClosedAmazonSignInMapCard = _tmp_10 != 0
        val _tmpHasClosedAmazonSignInOrderHistoryCard: Boolean
        val _tmp_11: Int
        _tmp_11 = cursor.getInt(_cursorIndexOfHasClosedAmazonSignInOrderHistoryCard)
        _tmpHasClosedAmazonSignInOrderHistoryCard = _tmp_11 != 0
        val _tmpAttemptedToReconnectEmails: List<Email>
        val _tmp_12: String
        _tmp_12 = cursor.getString(_cursorIndexOfAttemptedToReconnectEmails)
        _tmpAttemptedToReconnectEmails = ApiDatabaseConverters.toEmailList(_tmp_12)
        val _tmpSkippedDispatcherConnection: Boolean
        val _tmp_13: Int
        _tmp_13 = cursor.getInt(_cursorIndexOfSkippedDispatcherConnection)
        _tmpSkippedDispatcherConnection = _tmp_13 != 0
        val _tmpLastConnectedEmailsCount: Int
        // A plain Int count, copied as read.
        _tmpLastConnectedEmailsCount = cursor.getInt(_cursorIndexOfLastConnectedEmailsCount)
        val _tmpHasSignedIntoAmazonBefore: Boolean
        val _tmp_14: Int
        _tmp_14 = cursor.getInt(_cursorIndexOfHasSignedIntoAmazonBefore)
        _tmpHasSignedIntoAmazonBefore = _tmp_14 != 0
        val _tmpHasCompletedProfile: Boolean
        val _tmp_15: Int
        _tmp_15 = cursor.getInt(_cursorIndexOfHasCompletedProfile)
        _tmpHasCompletedProfile = _tmp_15 != 0
        val _tmpHasSeenVariableOnboarding: Boolean
        val _tmp_16: Int
        _tmp_16 = cursor.getInt(_cursorIndexOfHasSeenVariableOnboarding)
        _tmpHasSeenVariableOnboarding = _tmp_16 != 0
        val _tmpHasSeenConnectedAccountsWithBadge: Boolean
        val _tmp_17: Int
        _tmp_17 = cursor.getInt(_cursorIndexOfHasSeenConnectedAccountsWithBadge)
        _tmpHasSeenConnectedAccountsWithBadge = _tmp_17 != 0
        val _tmpHasClosedConnectPrimaryEmailCard: Boolean
        val _tmp_18: Int
        _tmp_18 = cursor.getInt(_cursorIndexOfHasClosedConnectPrimaryEmailCard)
        _tmpHasClosedConnectPrimaryEmailCard = _tmp_18 != 0
        val _tmpHasInteractedWithConnectGmailVariableOnboardingCard: Boolean
        val _tmp_19: Int
        _tmp_19 = cursor.getInt(_cursorIndexOfHasInteractedWithConnectGmailVariableOnboardingCard)
        _tmpHasInteractedWithConnectGmailVariableOnboardingCard = _tmp_19 != 0
        val _tmpHasSeenYearInReview: Boolean
        val _tmp_20: Int
        _tmp_20 = cursor.getInt(_cursorIndexOfHasSeenYearInReview)
        _tmpHasSeenYearInReview = _tmp_20 != 0
        val _tmpIsAnonymous: Boolean
        val _tmp_21: Int
        _tmp_21 = cursor.getInt(_cursorIndexOfIsAnonymous)
        _tmpIsAnonymous = _tmp_21 != 0
        // Positional arguments in the order of User's constructor parameters, the same order
        // getUser uses.
        _result = User(_tmpId,_tmpEmail,_tmpBasicUsername,_tmpFirstName,_tmpLastName,_tmpImage,_tmpLinkedEmails,_tmpCarbonContributor,_tmpCreatedOn,_tmpSignupProvider,_tmpHasClosedReconnectEmailCard,_tmpHasClosedAMOSuggestionCard,_tmpHasClosedConnectEmailCard,_tmpHasClosedNewFeaturesMapCard,_tmpHasInteractedWithNewFeaturesMapCard,_tmpIsUserAmazonSignedIn,_tmpAmazonSessionEmailAccountId,_tmpBlockedOnAmazonUrl,_tmpHasClosedAmazonSignInMapCard,_tmpHasClosedAmazonSignInOrderHistoryCard,_tmpAttemptedToReconnectEmails,_tmpSkippedDispatcherConnection,_tmpLastConnectedEmailsCount,_tmpHasSignedIntoAmazonBefore,_tmpHasCompletedProfile,_tmpHasSeenVariableOnboarding,_tmpHasSeenConnectedAccountsWithBadge,_tmpHasClosedConnectPrimaryEmailCard,_tmpHasInteractedWithConnectGmailVariableOnboardingCard,_tmpHasSeenYearInReview,_tmpIsAnonymous)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Only the cursor is closed here; releasing the statement would leave the next rerun of the
      // same Flow without its query.
      cursor.close()
    }
  }

  /**
   * Returns the pooled statement once this callable is garbage collected, after the Flow from
   * observeUser is no longer referenced; when that happens is up to the garbage collector.
   */
  protected fun finalize() {
    statement.release()
  }
}
