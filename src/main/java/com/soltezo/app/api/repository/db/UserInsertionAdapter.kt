/*
 * Turns a User into one INSERT OR REPLACE row of user_table, giving Room's EntityInsertionAdapter
 * both the SQL and the binding of each field to its placeholder. UserDao_Impl calls it through
 * insert, which supplies the transaction, and the binding runs once for each inserted user.
 */
package com.soltezo.app.api.repository.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.api.model.User

public class UserInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<User>(database) {
  /**
   * Names 31 columns with 31 placeholders in the same order, and bind uses these placeholder
   * positions as its indices. OR REPLACE means that a row conflicting on a key or unique
   * constraint is deleted and replaced by the new row, so the insert does not fail.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user_table` (`id`,`email`,`basicUsername`,`firstName`,`lastName`,`image`,`linkedEmails`,`carbonContributor`,`created_on`,`signupProvider`,`hasClosedReconnectEmailCard`,`hasClosedAMOSuggestionCard`,`hasClosedConnectEmailCard`,`hasClosedNewFeaturesMapCard`,`hasInteractedWithNewFeaturesMapCard`,`isUserAmazonSignedIn`,`amazonSessionEmailAccountId`,`blockedOnAmazonUrl`,`hasClosedAmazonSignInMapCard`,`hasClosedAmazonSignInOrderHistoryCard`,`attemptedToReconnectEmailList`,`skippedDispatcherConnection`,`lastConnectedEmailsCount`,`hasSignedIntoAmazonBefore`,`hasCompletedProfile`,`hasSeenVariableOnboarding`,`hasSeenConnectedAccountsWithBadge`,`hasClosedConnectPrimaryEmailCard`,`hasInteractedWithConnectGmailVariableOnboardingCard`,`hasSeenYearInReview`,`isAnonymous`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Fills placeholders 1 to 31 in column order. Nullable strings and a null date are bound as SQL
   * NULL, booleans as 1 or 0, and both email lists as single strings from
   * ApiDatabaseConverters.fromEmailList.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: User) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.email)
    // A null binds SQL NULL, which getUser's isNull check reads back as null; firstName, lastName,
    // image and signupProvider follow the same pattern.
    if (entity.basicUsername == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.basicUsername!!)
    }
    if (entity.firstName == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.firstName!!)
    }
    if (entity.lastName == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.lastName!!)
    }
    if (entity.image == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.image!!)
    }
    val _tmp: String = ApiDatabaseConverters.fromEmailList(entity.linkedEmails)
    statement.bindString(7, _tmp)
    // For example, carbonContributor = true binds 1 to placeholder 8, and getUser reads it back as
    // 1 != 0, which is true.
    val _tmp_1: Int = if (entity.carbonContributor) 1 else 0
    statement.bindLong(8, _tmp_1.toLong())
    // When the converter returns null, created_on is written as NULL rather than as a number.
    val _tmp_2: Long? = DateDatabaseConverter.fromDate(entity.createdOn)
    if (_tmp_2 == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmp_2)
    }
    if (entity.signupProvider == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity.signupProvider!!)
    }
    val _tmp_3: Int = if (entity.hasClosedReconnectEmailCard) 1 else 0
    statement.bindLong(11, _tmp_3.toLong())
    val _tmp_4: Int = if (entity.hasClosedAMOSuggestionCard) 1 else 0
    statement.bindLong(12, _tmp_4.toLong())
    val _tmp_5: Int = if (entity.hasClosedConnectEmailCard) 1 else 0
    statement.bindLong(13, _tmp_5.toLong())
    val _tmp_6: Int = if (entity.hasClosedNewFeaturesMapCard) 1 else 0
    statement.bindLong(14, _tmp_6.toLong())
    val _tmp_7: Int = if (entity.hasInteractedWithNewFeaturesMapCard) 1 else 0
    statement.bindLong(15, _tmp_7.toLong())
    val _tmp_8: Int = if (entity.isUserAmazonSignedIn) 1 else 0
    statement.bindLong(16, _tmp_8.toLong())
    // Bound without a null check, as are blockedOnAmazonUrl and the two converted email lists.
    statement.bindString(17, entity.amazonSessionEmailAccountId)
    statement.bindString(18, entity.blockedOnAmazonUrl)
    val _tmp_9: Int = if (entity.hasClosedAmazonSignInMapCard) 1 else 0
    statement.bindLong(19, _tmp_9.toLong())
    val _tmp_10: Int = if (entity.hasClosedAmazonSignInOrderHistoryCard) 1 else 0
    statement.bindLong(20, _tmp_10.toLong())
    val _tmp_11: String = ApiDatabaseConverters.fromEmailList(entity.attemptedToReconnectEmails)
    statement.bindString(21, _tmp_11)
    val _tmp_12: Int = if (entity.skippedDispatcherConnection) 1 else 0
    statement.bindLong(22, _tmp_12.toLong())
    // The Int count is widened to Long, the integer type that bindLong takes.
    statement.bindLong(23, entity.lastConnectedEmailsCount.toLong())
    val _tmp_13: Int = if (entity.hasSignedIntoAmazonBefore) 1 else 0
    statement.bindLong(24, _tmp_13.toLong())
    val _tmp_14: Int = if (entity.hasCompletedProfile) 1 else 0
    statement.bindLong(25, _tmp_14.toLong())
    val _tmp_15: Int = if (entity.hasSeenVariableOnboarding) 1 else 0
    statement.bindLong(26, _tmp_15.toLong())
    val _tmp_16: Int = if (entity.hasSeenConnectedAccountsWithBadge) 1 else 0
    statement.bindLong(27, _tmp_16.toLong())
    val _tmp_17: Int = if (entity.hasClosedConnectPrimaryEmailCard) 1 else 0
    statement.bindLong(28, _tmp_17.toLong())
    val _tmp_18: Int = if (entity.hasInteractedWithConnectGmailVariableOnboardingCard) 1 else 0
    statement.bindLong(29, _tmp_18.toLong())
    val _tmp_19: Int = if (entity.hasSeenYearInReview) 1 else 0
    statement.bindLong(30, _tmp_19.toLong())
    val _tmp_20: Int = if (entity.isAnonymous) 1 else 0
    statement.bindLong(31, _tmp_20.toLong())
  }
}
