/*
 * Converts between a JSON object and a User with Moshi, reading and writing 31 named properties.
 * fromJson matches each name to an index with a prebuilt options table, reads the value with an
 * adapter picked for that property's type, and records in the bit mask mask0 which defaulted
 * properties appeared. If every defaulted property was present, it calls the User constructor
 * directly. Otherwise it looks up, once, the Kotlin default-argument constructor through
 * reflection and passes the mask so that absent properties get their declared defaults. toJson
 * writes every property back in the same fixed order.
 */
package com.soltezo.app.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance is only used while the fields are built, to fetch the delegate adapters; it
 * is not kept afterwards.
 */
public class UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<User>() {
  /**
   * Position in this list is the index that selectName returns and that the when branches in
   * fromJson switch on. Inserting or reordering a name shifts every later index and its mask bit,
   * so all three must change together. The JSON names "username" and "carbon_contributor" differ
   * from the User properties they fill, which are basicUsername and carbonContributor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "username",
      "firstName", "lastName", "image", "linkedEmails", "carbon_contributor", "createdOn",
      "signupProvider", "hasClosedReconnectEmailCard", "hasClosedAMOSuggestionCard",
      "hasClosedConnectEmailCard", "hasClosedNewFeaturesMapCard",
      "hasInteractedWithNewFeaturesMapCard", "isUserAmazonSignedIn", "amazonSessionEmailAccountId",
      "blockedOnAmazonUrl", "hasClosedAmazonSignInMapCard", "hasClosedAmazonSignInOrderHistoryCard",
      "attemptedToReconnectEmails", "skippedDispatcherConnection", "lastConnectedEmailsCount",
      "hasSignedIntoAmazonBefore", "hasCompletedProfile", "hasSeenVariableOnboarding",
      "hasSeenConnectedAccountsWithBadge", "hasClosedConnectPrimaryEmailCard",
      "hasInteractedWithConnectGmailVariableOnboardingCard", "hasSeenYearInReview", "isAnonymous")

  /**
   * Used for properties that must not be null. A JSON null read through it returns null, which
   * fromJson turns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used for properties that may be null, where a JSON null is stored as null rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "basicUsername")

  /**
   * One adapter for a List of Email serves both linkedEmails and attemptedToReconnectEmails.
   */
  private val listOfEmailAdapter: JsonAdapter<List<Email>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Email::class.java), emptySet(),
      "linkedEmails")

  /**
   * Kotlin Boolean::class.java is the primitive boolean class, so reading a JSON null yields null,
   * which the callers reject.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "carbonContributor")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "lastConnectedEmailsCount")

  /**
   * Caches the reflective default-argument constructor between calls. Volatile makes a stored
   * value visible to other threads. Concurrent first calls may each do the lookup, and any of the
   * results can be used.
   */
  @Volatile
  private var constructorRef: Constructor<User>? = null

  /**
   * Reads one JSON object. Unknown names are skipped. Property order in the input does not matter,
   * and a repeated name keeps its last value. Missing or null id, email and linkedEmails always
   * fail. Other non-null properties fail on an explicit JSON null, but fall back to their defaults
   * when absent.
   */
  override fun fromJson(reader: JsonReader): User {
    var id: String? = null
    var email: String? = null
    var username: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var image: String? = null
    var linkedEmails: List<Email>? = null
    // These starting values are only placeholders so the locals have a type-correct value. On the
    // reflective path the constructor ignores any argument whose mask bit is still set.
    var carbonContributor: Boolean? = false
    var createdOn: Date? = null
    var signupProvider: String? = null
    var hasClosedReconnectEmailCard: Boolean? = false
    var hasClosedAMOSuggestionCard: Boolean? = false
    var hasClosedConnectEmailCard: Boolean? = false
    var hasClosedNewFeaturesMapCard: Boolean? = false
    var hasInteractedWithNewFeaturesMapCard: Boolean? = false
    var isUserAmazonSignedIn: Boolean? = false
    var amazonSessionEmailAccountId: String? = null
    var blockedOnAmazonUrl: String? = null
    var hasClosedAmazonSignInMapCard: Boolean? = false
    var hasClosedAmazonSignInOrderHistoryCard: Boolean? = false
    var attemptedToReconnectEmails: List<Email>? = null
    var skippedDispatcherConnection: Boolean? = false
    var lastConnectedEmailsCount: Int? = 0
    var hasSignedIntoAmazonBefore: Boolean? = false
    var hasCompletedProfile: Boolean? = false
    var hasSeenVariableOnboarding: Boolean? = false
    var hasSeenConnectedAccountsWithBadge: Boolean? = false
    var hasClosedConnectPrimaryEmailCard: Boolean? = false
    var hasInteractedWithConnectGmailVariableOnboardingCard: Boolean? = false
    var hasSeenYearInReview: Boolean? = false
    var isAnonymous: Boolean? = false
    // A cleared bit marks a property with a default value that was present in the JSON.
    var mask0 = -1
    // beginObject throws if the next token is not an object, so a JSON array or primitive at this
    // point fails before any property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 when the name is not in
      // the table.
      when (reader.selectName(options)) {
        0 -> {
          // For id, email and linkedEmails no mask bit is touched, because these have no default.
          // Their presence is checked after the loop instead.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        2 -> {
          // Properties at indices 2 to 6 clear no bit either. Whether absent or null, they end up
          // null here and are passed as null.
          username = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          firstName = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          lastName = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          image = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          linkedEmails = listOfEmailAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("linkedEmails", "linkedEmails", reader)
        }
        7 -> {
          carbonContributor = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("carbonContributor", "carbon_contributor", reader)
          // Bit n corresponds to options index n. Index 7 clears 0x80, so after this branch bit 7
          // of mask0 is 0.
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          // createdOn may be null, but reading it still clears bit 8. An explicit JSON null
          // therefore overrides the declared default with null, while an absent createdOn keeps
          // the default.
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          signupProvider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          hasClosedReconnectEmailCard = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasClosedReconnectEmailCard", "hasClosedReconnectEmailCard",
              reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          hasClosedAMOSuggestionCard = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasClosedAMOSuggestionCard", "hasClosedAMOSuggestionCard",
              reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          hasClosedConnectEmailCard = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasClosedConnectEmailCard", "hasClosedConnectEmailCard", reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          hasClosedNewFeaturesMapCard = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasClosedNewFeaturesMapCard", "hasClosedNewFeaturesMapCard",
              reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          hasInteractedWithNewFeaturesMapCard = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasInteractedWithNewFeaturesMapCard",
              "hasInteractedWithNewFeaturesMapCard", reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          isUserAmazonSignedIn = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isUserAmazonSignedIn", "isUserAmazonSignedIn", reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          // amazonSessionEmailAccountId and blockedOnAmazonUrl use the non-null string adapter. A
          // JSON null for them throws, and only leaving them out selects their defaults.
          amazonSessionEmailAccountId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("amazonSessionEmailAccountId", "amazonSessionEmailAccountId",
              reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          blockedOnAmazonUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("blockedOnAmazonUrl", "blockedOnAmazonUrl", reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          hasClosedAmazonSignInMapCard = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasClosedAmazonSignInMapCard", "hasClosedAmazonSignInMapCard",
              reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          hasClosedAmazonSignInOrderHistoryCard = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasClosedAmazonSignInOrderHistoryCard",
              "hasClosedAmazonSignInOrderHistoryCard", reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          attemptedToReconnectEmails = listOfEmailAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attemptedToReconnectEmails", "attemptedToReconnectEmails",
              reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          skippedDispatcherConnection = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("skippedDispatcherConnection", "skippedDispatcherConnection",
              reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          lastConnectedEmailsCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lastConnectedEmailsCount", "lastConnectedEmailsCount", reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          hasSignedIntoAmazonBefore = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasSignedIntoAmazonBefore", "hasSignedIntoAmazonBefore", reader)
          mask0 = mask0 and 0x00800000.inv()
        }
        24 -> {
          hasCompletedProfile = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasCompletedProfile", "hasCompletedProfile", reader)
          mask0 = mask0 and 0x01000000.inv()
        }
        25 -> {
          hasSeenVariableOnboarding = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasSeenVariableOnboarding", "hasSeenVariableOnboarding", reader)
          mask0 = mask0 and 0x02000000.inv()
        }
        26 -> {
          hasSeenConnectedAccountsWithBadge = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasSeenConnectedAccountsWithBadge",
              "hasSeenConnectedAccountsWithBadge", reader)
          mask0 = mask0 and 0x04000000.inv()
        }
        27 -> {
          hasClosedConnectPrimaryEmailCard = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasClosedConnectPrimaryEmailCard",
              "hasClosedConnectPrimaryEmailCard", reader)
          mask0 = mask0 and 0x08000000.inv()
        }
        28 -> {
          hasInteractedWithConnectGmailVariableOnboardingCard =
              booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasInteractedWithConnectGmailVariableOnboardingCard",
              "hasInteractedWithConnectGmailVariableOnboardingCard", reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          hasSeenYearInReview = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasSeenYearInReview", "hasSeenYearInReview", reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          isAnonymous = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isAnonymous", "isAnonymous", reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, are consumed
          // so the next hasNext call starts at the following property.
          reader.skipValue()
        }
      }
    }
    // endObject throws if unread content remains, which the loop rules out except on malformed
    // input.
    reader.endObject()
    // 0x8000007f has bits 0 to 6 and bit 31 set. Those are the only bits no branch clears, so
    // equality means bits 7 to 30 are all cleared and every defaulted property was read. Example:
    // input lacking only createdOn leaves bit 8 set, so mask0 is 0x8000017f and the reflective
    // path is taken.
    if (mask0 == 0x8000007f.toInt()) {
      // Every defaulted local was assigned from JSON on this path, so each cast to a non-null type
      // succeeds.
      return User(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          basicUsername = username,
          firstName = firstName,
          lastName = lastName,
          image = image,
          linkedEmails = linkedEmails ?: throw Util.missingProperty("linkedEmails", "linkedEmails",
              reader),
          carbonContributor = carbonContributor as Boolean,
          createdOn = createdOn,
          signupProvider = signupProvider,
          hasClosedReconnectEmailCard = hasClosedReconnectEmailCard as Boolean,
          hasClosedAMOSuggestionCard = hasClosedAMOSuggestionCard as Boolean,
          hasClosedConnectEmailCard = hasClosedConnectEmailCard as Boolean,
          hasClosedNewFeaturesMapCard = hasClosedNewFeaturesMapCard as Boolean,
          hasInteractedWithNewFeaturesMapCard = hasInteractedWithNewFeaturesMapCard as Boolean,
          isUserAmazonSignedIn = isUserAmazonSignedIn as Boolean,
          amazonSessionEmailAccountId = amazonSessionEmailAccountId as String,
          blockedOnAmazonUrl = blockedOnAmazonUrl as String,
          hasClosedAmazonSignInMapCard = hasClosedAmazonSignInMapCard as Boolean,
          hasClosedAmazonSignInOrderHistoryCard = hasClosedAmazonSignInOrderHistoryCard as Boolean,
          attemptedToReconnectEmails = attemptedToReconnectEmails as List<Email>,
          skippedDispatcherConnection = skippedDispatcherConnection as Boolean,
          lastConnectedEmailsCount = lastConnectedEmailsCount as Int,
          hasSignedIntoAmazonBefore = hasSignedIntoAmazonBefore as Boolean,
          hasCompletedProfile = hasCompletedProfile as Boolean,
          hasSeenVariableOnboarding = hasSeenVariableOnboarding as Boolean,
          hasSeenConnectedAccountsWithBadge = hasSeenConnectedAccountsWithBadge as Boolean,
          hasClosedConnectPrimaryEmailCard = hasClosedConnectPrimaryEmailCard as Boolean,
          hasInteractedWithConnectGmailVariableOnboardingCard =
              hasInteractedWithConnectGmailVariableOnboardingCard as Boolean,
          hasSeenYearInReview = hasSeenYearInReview as Boolean,
          isAnonymous = isAnonymous as Boolean
      )
    } else {
      // The parameter list must match User's JVM default-argument constructor exactly: the 31
      // property types with primitive boolean and int, then an int mask and the marker type. A
      // change to User's constructor makes getDeclaredConstructor throw NoSuchMethodException at
      // the first partial input.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<User> = this.constructorRef ?:
          User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, Boolean::class.java, Date::class.java, String::class.java,
          Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.java, String::class.java, String::class.java,
          Boolean::class.java, Boolean::class.java, List::class.java, Boolean::class.java,
          Int::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // mask0 is passed as the default mask. Kotlin substitutes the declared default for each
      // parameter whose bit is set, so the placeholders for absent properties are discarded. The
      // trailing null fills the marker parameter. Required properties are still checked here,
      // before the constructor runs.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          username,
          firstName,
          lastName,
          image,
          linkedEmails ?: throw Util.missingProperty("linkedEmails", "linkedEmails", reader),
          carbonContributor,
          createdOn,
          signupProvider,
          hasClosedReconnectEmailCard,
          hasClosedAMOSuggestionCard,
          hasClosedConnectEmailCard,
          hasClosedNewFeaturesMapCard,
          hasInteractedWithNewFeaturesMapCard,
          isUserAmazonSignedIn,
          amazonSessionEmailAccountId,
          blockedOnAmazonUrl,
          hasClosedAmazonSignInMapCard,
          hasClosedAmazonSignInOrderHistoryCard,
          attemptedToReconnectEmails,
          skippedDispatcherConnection,
          lastConnectedEmailsCount,
          hasSignedIntoAmazonBefore,
          hasCompletedProfile,
          hasSeenVariableOnboarding,
          hasSeenConnectedAccountsWithBadge,
          hasClosedConnectPrimaryEmailCard,
          hasInteractedWithConnectGmailVariableOnboardingCard,
          hasSeenYearInReview,
          isAnonymous,
          mask0,
          null
      )
    }
  }

  /**
   * The adapter itself rejects a null User. nullSafe returns a wrapper that writes JSON null
   * instead of calling this method.
   */
  override fun toJson(writer: JsonWriter, value_: User?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 31 names are written in the same order as the options table, using the JSON names rather
    // than the Kotlin property names.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    // Whether a null value and its name appear in the output follows the writer's serializeNulls
    // setting.
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.basicUsername)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("linkedEmails")
    listOfEmailAdapter.toJson(writer, value_.linkedEmails)
    // The output uses the snake_case name so that fromJson can read the result back into
    // carbonContributor.
    writer.name("carbon_contributor")
    booleanAdapter.toJson(writer, value_.carbonContributor)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.name("signupProvider")
    nullableStringAdapter.toJson(writer, value_.signupProvider)
    writer.name("hasClosedReconnectEmailCard")
    booleanAdapter.toJson(writer, value_.hasClosedReconnectEmailCard)
    writer.name("hasClosedAMOSuggestionCard")
    booleanAdapter.toJson(writer, value_.hasClosedAMOSuggestionCard)
    writer.name("hasClosedConnectEmailCard")
    booleanAdapter.toJson(writer, value_.hasClosedConnectEmailCard)
    writer.name("hasClosedNewFeaturesMapCard")
    booleanAdapter.toJson(writer, value_.hasClosedNewFeaturesMapCard)
    writer.name("hasInteractedWithNewFeaturesMapCard")
    booleanAdapter.toJson(writer, value_.hasInteractedWithNewFeaturesMapCard)
    writer.name("isUserAmazonSignedIn")
    booleanAdapter.toJson(writer, value_.isUserAmazonSignedIn)
    writer.name("amazonSessionEmailAccountId")
    stringAdapter.toJson(writer, value_.amazonSessionEmailAccountId)
    writer.name("blockedOnAmazonUrl")
    stringAdapter.toJson(writer, value_.blockedOnAmazonUrl)
    writer.name("hasClosedAmazonSignInMapCard")
    booleanAdapter.toJson(writer, value_.hasClosedAmazonSignInMapCard)
    writer.name("hasClosedAmazonSignInOrderHistoryCard")
    booleanAdapter.toJson(writer, value_.hasClosedAmazonSignInOrderHistoryCard)
    writer.name("attemptedToReconnectEmails")
    listOfEmailAdapter.toJson(writer, value_.attemptedToReconnectEmails)
    writer.name("skippedDispatcherConnection")
    booleanAdapter.toJson(writer, value_.skippedDispatcherConnection)
    writer.name("lastConnectedEmailsCount")
    intAdapter.toJson(writer, value_.lastConnectedEmailsCount)
    writer.name("hasSignedIntoAmazonBefore")
    booleanAdapter.toJson(writer, value_.hasSignedIntoAmazonBefore)
    writer.name("hasCompletedProfile")
    booleanAdapter.toJson(writer, value_.hasCompletedProfile)
    writer.name("hasSeenVariableOnboarding")
    booleanAdapter.toJson(writer, value_.hasSeenVariableOnboarding)
    writer.name("hasSeenConnectedAccountsWithBadge")
    booleanAdapter.toJson(writer, value_.hasSeenConnectedAccountsWithBadge)
    writer.name("hasClosedConnectPrimaryEmailCard")
    booleanAdapter.toJson(writer, value_.hasClosedConnectPrimaryEmailCard)
    writer.name("hasInteractedWithConnectGmailVariableOnboardingCard")
    booleanAdapter.toJson(writer, value_.hasInteractedWithConnectGmailVariableOnboardingCard)
    writer.name("hasSeenYearInReview")
    booleanAdapter.toJson(writer, value_.hasSeenYearInReview)
    writer.name("isAnonymous")
    booleanAdapter.toJson(writer, value_.isAnonymous)
    writer.endObject()
  }

  /**
   * The initial capacity of 26 equals the length of the fixed text built here.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }
}
