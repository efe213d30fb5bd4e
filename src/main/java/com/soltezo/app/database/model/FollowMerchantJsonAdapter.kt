/*
 * Converts FollowMerchant to and from a JSON object for Moshi. fromJson matches each key against a
 * fixed options table and decodes its value with a delegate adapter for that type. For each
 * optional parameter it reads, it clears one bit of a mask. When the object ends, the mask decides
 * whether the plain constructor is called directly or Kotlin's default-arguments constructor is
 * called through reflection, cached in constructorRef after the first lookup. toJson writes every
 * property back under the same keys in declaration order. The options order, the bit positions and
 * the constructor argument order must all follow FollowMerchant's parameter order.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowMerchantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowMerchant>() {
    /**
     * selectName returns an index into this table, and the when branches in fromJson switch on it.
     * The order must therefore match both the branch numbers and the FollowMerchant parameter
     * order that the mask bits follow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blacklisted", "city",
        "contact_email", "contact_link", "contact_phone", "created_on", "description", "id",
        "is_shareable", "product_count", "products_discoverable", "province", "route_verified",
        "store_description", "store_domain", "store_hero", "store_logo", "store_name",
        "updated_on")

    /**
     * Uses the boxed Boolean so a JSON null can be read. This one instance serves blacklisted,
     * is_shareable, products_discoverable and route_verified.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blacklisted")

    /**
     * Every nullable string field shares this adapter, and a JSON null yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * Has the same Java type as the nullable string adapter but is kept for id alone, whose null
     * result fromJson rejects explicitly.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the boxed Int so product_count, its only user, can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "productCount")

    /**
     * Reflective handle to the default-arguments constructor. It is looked up on the first object
     * that lacks some optional key and reused afterwards. Volatile makes the stored value visible
     * across threads, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FollowMerchant>? = null

    /**
     * Returns a fixed label that depends on no instance state.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FollowMerchant").append(')')
    }

    /**
     * Absent optional keys keep null, unknown keys are skipped, and a repeated key overwrites the
     * value read earlier.
     */
    override fun fromJson(reader: JsonReader): FollowMerchant {
        var blacklisted: Boolean? = null
        var city: String? = null
        var contactEmail: String? = null
        var contactLink: String? = null
        var contactPhone: String? = null
        var createdOn: String? = null
        var description: String? = null
        // id gets no mask bit because it has no default. Its presence is checked by a null test
        // when the constructor arguments are built.
        var id: String? = null
        var isShareable: Boolean? = null
        var productCount: Int? = null
        var productsDiscoverable: Boolean? = null
        var province: String? = null
        var routeVerified: Boolean? = null
        var storeDescription: String? = null
        var storeDomain: String? = null
        var storeHero: String? = null
        var storeLogo: String? = null
        var storeName: String? = null
        var updatedOn: String? = null
        // A set bit marks a parameter that was not read and keeps its default value.
        var mask: Int = -1
        // The reader throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    blacklisted = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0, the bit for parameter 0. Each later branch clears bit n for
                    // parameter n; for example, 0xfffffffd clears bit 1 for city.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    contactEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    contactLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    contactPhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    createdOn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    id = stringAdapter.fromJson(reader)
                    // Unlike the other fields, an explicit JSON null for id fails at once instead
                    // of becoming null.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                8 -> {
                    isShareable = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 8, not 7: bit 7 belongs to id and is never cleared, which is why
                    // the full-read value below keeps it set.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    productCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    productsDiscoverable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    province = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    routeVerified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    storeDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    storeDomain = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    storeHero = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    storeLogo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    storeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    updatedOn = nullableStringAdapter.fromJson(reader)
                    // Bit 18 is the last one cleared, so bits 19 to 31 stay set in every case.
                    mask = mask and 0xfffbffff.toInt()
                }
                -1 -> {
                    // Discards the unmatched key and its whole value, including any nested object
                    // or array, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff80080 is the mask after all 18 optional keys were read: bits 0 to 6 and 8 to 18
        // cleared, bit 7 and bits 19 to 31 still set. Only then can the plain constructor run. For
        // example, a body holding only id and city leaves the mask at 0xfffffffd, so the
        // reflective branch runs.
        return if (mask == 0xfff80080.toInt()) {
            FollowMerchant(blacklisted = blacklisted, city = city, contactEmail = contactEmail,
                contactLink = contactLink, contactPhone = contactPhone, createdOn = createdOn,
                description = description, id = id ?: throw Util.missingProperty("id", "id", reader),
                isShareable = isShareable, productCount = productCount,
                productsDiscoverable = productsDiscoverable, province = province,
                routeVerified = routeVerified, storeDescription = storeDescription,
                storeDomain = storeDomain, storeHero = storeHero, storeLogo = storeLogo,
                storeName = storeName, updatedOn = updatedOn)
        } else {
            // The parameter types mirror FollowMerchant's constructor plus an int mask and a
            // marker type, the signature Kotlin gives the constructor that applies default
            // arguments.
            val localConstructor: Constructor<FollowMerchant> = this.constructorRef ?:
                FollowMerchant::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the handle so later objects with missing keys skip the lookup.
                    this.constructorRef = it
                }
            // Arguments must follow the parameter order. Each parameter whose mask bit is still
            // set is replaced by its default (null here), and the trailing null fills the marker
            // slot.
            localConstructor.newInstance(
                blacklisted,
                city,
                contactEmail,
                contactLink,
                contactPhone,
                createdOn,
                description,
                id ?: throw Util.missingProperty("id", "id", reader),
                isShareable,
                productCount,
                productsDiscoverable,
                province,
                routeVerified,
                storeDescription,
                storeDomain,
                storeHero,
                storeLogo,
                storeName,
                updatedOn,
                mask,
                null
            )
        }
    }

    /**
     * Every property is written, nulls included. Whether null entries appear in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FollowMerchant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blacklisted")
        this.nullableBooleanAdapter.toJson(writer, value_.blacklisted)
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, value_.city)
        writer.name("contact_email")
        this.nullableStringAdapter.toJson(writer, value_.contactEmail)
        writer.name("contact_link")
        this.nullableStringAdapter.toJson(writer, value_.contactLink)
        writer.name("contact_phone")
        this.nullableStringAdapter.toJson(writer, value_.contactPhone)
        writer.name("created_on")
        this.nullableStringAdapter.toJson(writer, value_.createdOn)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("id")
        // Uses the non-null adapter because id can never be null in the model.
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("is_shareable")
        this.nullableBooleanAdapter.toJson(writer, value_.isShareable)
        writer.name("product_count")
        this.nullableIntAdapter.toJson(writer, value_.productCount)
        writer.name("products_discoverable")
        this.nullableBooleanAdapter.toJson(writer, value_.productsDiscoverable)
        writer.name("province")
        this.nullableStringAdapter.toJson(writer, value_.province)
        writer.name("route_verified")
        this.nullableBooleanAdapter.toJson(writer, value_.routeVerified)
        writer.name("store_description")
        this.nullableStringAdapter.toJson(writer, value_.storeDescription)
        writer.name("store_domain")
        this.nullableStringAdapter.toJson(writer, value_.storeDomain)
        writer.name("store_hero")
        this.nullableStringAdapter.toJson(writer, value_.storeHero)
        writer.name("store_logo")
        this.nullableStringAdapter.toJson(writer, value_.storeLogo)
        writer.name("store_name")
        this.nullableStringAdapter.toJson(writer, value_.storeName)
        writer.name("updated_on")
        this.nullableStringAdapter.toJson(writer, value_.updatedOn)
        writer.endObject()
    }
}
