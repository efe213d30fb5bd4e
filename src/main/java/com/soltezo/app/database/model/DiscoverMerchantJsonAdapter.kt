/*
 * Converts DiscoverMerchant to and from JSON objects with Moshi, mapping each snake_case key to a
 * property through delegate adapters built once in the constructor. fromJson reads each key's
 * value into a local variable. It also records in a bit mask whether route_verified and in_network
 * were present. It then calls the Kotlin constructor directly, or, when a default is needed, a
 * reflective constructor that takes the mask and is cached in constructorRef. toJson writes all 22
 * keys in a fixed order, and unknown keys are skipped on read.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverMerchantJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiscoverMerchant>() {
  /**
   * Key order defines the index selectName returns, so 0 is "blacklisted" and 21 is "in_network";
   * the when branches in fromJson depend on it, and inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blacklisted",
      "created_on", "id", "route_verified", "shopify_access_token", "description", "store_domain",
      "store_hero", "store_logo", "store_name", "store_handle", "store_followers", "updated_on",
      "city", "tags", "stories", "contact_email", "contact_phone", "contact_link", "is_shareable",
      "is_followable", "in_network")

  /**
   * The boxed Boolean type lets a JSON null decode to null; it serves blacklisted, is_shareable
   * and is_followable.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "blacklisted")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createdOn")

  /**
   * Used only for id, where a null result is turned into an error in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Primitive boolean adapter shared by route_verified and in_network, the only two properties
   * whose presence is tracked in mask0.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "routeVerified")

  /**
   * newParameterizedType builds List<DiscoverMerchantStoreTag> at runtime so Moshi can choose the
   * element adapter; a JSON null gives a null list.
   */
  private val nullableListOfDiscoverMerchantStoreTagAdapter:
      JsonAdapter<List<DiscoverMerchantStoreTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DiscoverMerchantStoreTag::class.java), emptySet(), "tags")

  private val nullableListOfDiscoverStoryAdapter: JsonAdapter<List<DiscoverStory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscoverStory::class.java),
      emptySet(), "stories")

  /**
   * Looked up the first time a default is needed; concurrent first calls may each look it up and
   * store their own reference.
   */
  @Volatile
  private var constructorRef: Constructor<DiscoverMerchant>? = null

  /**
   * Capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class name, 1 for
   * ')'.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DiscoverMerchant").append(')') }

  /**
   * Throws if id is absent, or if id, route_verified or in_network is JSON null.
   */
  override fun fromJson(reader: JsonReader): DiscoverMerchant {
    var blacklisted: Boolean? = null
    var createdOn: String? = null
    var id: String? = null
    // Starts at false so the reflective path has a non-null value for its primitive parameter;
    // while the mask bit is still set, the constructor ignores it and uses its own default.
    var routeVerified: Boolean? = false
    var shopifyAccessToken: String? = null
    var description: String? = null
    var storeDomain: String? = null
    var storeHero: String? = null
    var storeLogo: String? = null
    var storeName: String? = null
    var storeHandle: String? = null
    var storeFollowers: String? = null
    var updatedOn: String? = null
    var city: String? = null
    var tags: List<DiscoverMerchantStoreTag>? = null
    var stories: List<DiscoverStory>? = null
    var contactEmail: String? = null
    var contactPhone: String? = null
    var contactLink: String? = null
    var isShareable: Boolean? = null
    var isFollowable: Boolean? = null
    var isInNetwork: Boolean? = false
    // All 32 bits start set, and a cleared bit marks a property read from JSON; only bit 3 (0x8)
    // and bit 21 (0x200000) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          blacklisted = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          createdOn = nullableStringAdapter.fromJson(reader)
        }
        // A JSON null fails here at once; an absent id fails later with missingProperty.
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> {
          routeVerified = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("routeVerified", "route_verified", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          shopifyAccessToken = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          storeDomain = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          storeHero = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          storeLogo = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          storeName = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          storeHandle = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          storeFollowers = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          updatedOn = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          city = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          tags = nullableListOfDiscoverMerchantStoreTagAdapter.fromJson(reader)
        }
        15 -> {
          stories = nullableListOfDiscoverStoryAdapter.fromJson(reader)
        }
        16 -> {
          contactEmail = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          contactPhone = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
          contactLink = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
          isShareable = nullableBooleanAdapter.fromJson(reader)
        }
        20 -> {
          isFollowable = nullableBooleanAdapter.fromJson(reader)
        }
        21 -> {
          isInNetwork = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isInNetwork", "in_network", reader)
          // Example: with both keys present, 0xffffffff & 0xfffffff7 & 0xffdfffff = 0xffdffff7,
          // the value the check below expects.
          mask0 = mask0 and 0xffdfffff.toInt()
        }
      }
    }
    reader.endObject()
    // Taken only when both tracked booleans were present, so no default is needed and the casts
    // cannot meet null.
    return if (mask0 == 0xffdffff7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      val result = DiscoverMerchant(
        blacklisted = blacklisted,
        createdOn = createdOn,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        routeVerified = routeVerified as kotlin.Boolean,
        shopifyAccessToken = shopifyAccessToken,
        description = description,
        storeDomain = storeDomain,
        storeHero = storeHero,
        storeLogo = storeLogo,
        storeName = storeName,
        storeHandle = storeHandle,
        storeFollowers = storeFollowers,
        updatedOn = updatedOn,
        city = city,
        tags = tags,
        stories = stories,
        contactEmail = contactEmail,
        contactPhone = contactPhone,
        contactLink = contactLink,
        isShareable = isShareable,
        isFollowable = isFollowable,
        isInNetwork = isInNetwork as kotlin.Boolean
      )
      result
    } else {
      // Example: route_verified present but no in_network leaves mask0 = 0xfffffff7, so bit 21
      // stays set and the constructor supplies isInNetwork. The lookup lists the 22 property types
      // in parameter order, then Int for the mask and the marker class.
      val localConstructor: Constructor<DiscoverMerchant> = this.constructorRef ?:
          DiscoverMerchant::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // mask0 fills the Int slot and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          blacklisted,
          createdOn,
          id ?: throw Util.missingProperty("id", "id", reader),
          routeVerified,
          shopifyAccessToken,
          description,
          storeDomain,
          storeHero,
          storeLogo,
          storeName,
          storeHandle,
          storeFollowers,
          updatedOn,
          city,
          tags,
          stories,
          contactEmail,
          contactPhone,
          contactLink,
          isShareable,
          isFollowable,
          isInNetwork,
          mask0,
          null
      )
    }

  }

  /**
   * The adapter rejects null itself; callers wrap it with nullSafe(). Keys are written in options
   * order through the same delegates used for reading.
   */
  override fun toJson(writer: JsonWriter, value: DiscoverMerchant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blacklisted")
    nullableBooleanAdapter.toJson(writer, value.blacklisted)
    writer.name("created_on")
    nullableStringAdapter.toJson(writer, value.createdOn)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("route_verified")
    booleanAdapter.toJson(writer, value.routeVerified)
    writer.name("shopify_access_token")
    nullableStringAdapter.toJson(writer, value.shopifyAccessToken)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("store_domain")
    nullableStringAdapter.toJson(writer, value.storeDomain)
    writer.name("store_hero")
    nullableStringAdapter.toJson(writer, value.storeHero)
    writer.name("store_logo")
    nullableStringAdapter.toJson(writer, value.storeLogo)
    writer.name("store_name")
    nullableStringAdapter.toJson(writer, value.storeName)
    writer.name("store_handle")
    nullableStringAdapter.toJson(writer, value.storeHandle)
    writer.name("store_followers")
    nullableStringAdapter.toJson(writer, value.storeFollowers)
    writer.name("updated_on")
    nullableStringAdapter.toJson(writer, value.updatedOn)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("tags")
    nullableListOfDiscoverMerchantStoreTagAdapter.toJson(writer, value.tags)
    writer.name("stories")
    nullableListOfDiscoverStoryAdapter.toJson(writer, value.stories)
    writer.name("contact_email")
    nullableStringAdapter.toJson(writer, value.contactEmail)
    writer.name("contact_phone")
    nullableStringAdapter.toJson(writer, value.contactPhone)
    writer.name("contact_link")
    nullableStringAdapter.toJson(writer, value.contactLink)
    writer.name("is_shareable")
    nullableBooleanAdapter.toJson(writer, value.isShareable)
    writer.name("is_followable")
    nullableBooleanAdapter.toJson(writer, value.isFollowable)
    writer.name("in_network")
    booleanAdapter.toJson(writer, value.isInNetwork)
    writer.endObject()
  }
}
