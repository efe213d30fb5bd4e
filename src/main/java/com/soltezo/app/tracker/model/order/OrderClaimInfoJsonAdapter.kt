/*
 * Converts OrderClaimInfo to and from JSON with Moshi. All ten properties have defaults, so
 * fromJson tracks which keys appeared by clearing one bit per parameter in a mask. Only when all
 * ten were seen does it call the constructor directly; otherwise it passes the mask to a cached
 * reflective synthetic constructor so Kotlin fills the rest. toJson writes every key in
 * declaration order.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderClaimInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderClaimInfo>() {

    /**
     * Index positions here match both the when branches in fromJson and the mask bit each branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "claimType",
        "createdAt",
        "issueId",
        "issueItems",
        "issueStatus",
        "issueStatusHeader",
        "issueStatusReason",
        "routeResult",
        "runningClaimValue",
        "totalClaimValue",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "claimType")

    /**
     * Reads and writes the issueItems list; the element adapter comes from the Moshi instance
     * passed in.
     */
    private val nullableListOfNullableIssueItemAdapter: JsonAdapter<List<IssueItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            IssueItem::class.java),
            emptySet(), "issueItems")

    /**
     * The boxed Integer type matches the Int? properties and the Integer parameters of the
     * synthetic constructor.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "runningClaimValue")

    /**
     * Looked up on the first object missing a key and then reused; volatile so other threads see
     * the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OrderClaimInfo>? = null

    override fun fromJson(reader: JsonReader): OrderClaimInfo {
        var claimType: String? = null
        var createdAt: String? = null
        var issueId: String? = null
        var issueItems: List<IssueItem>? = null
        var issueStatus: String? = null
        var issueStatusHeader: String? = null
        var issueStatusReason: String? = null
        var routeResult: String? = null
        var runningClaimValue: Int? = null
        var totalClaimValue: Int? = null
        // Bit i stands for parameter i. A bit is cleared when its key is read, even if the value
        // is null, so a present null is passed explicitly instead of the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    claimType = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0; each later branch clears the next bit, up to bit 9
                    // for totalClaimValue.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A repeated key overwrites the earlier value; its bit is already clear, so
                    // the mask stays the same.
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    issueId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    issueItems = nullableListOfNullableIssueItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    issueStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    issueStatusHeader = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    issueStatusReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    routeResult = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    runningClaimValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    totalClaimValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has the low ten bits clear, meaning all ten keys appeared. Example: an object
        // with only claimType and issueId gives -1 and ~1 and ~4 = 0xfffffffa, so the reflective
        // path runs.
        return if (mask == 0xfffffc00.toInt()) {
            // Every property was present, use direct constructor call.
            @Suppress("UNCHECKED_CAST")
            OrderClaimInfo(
                claimType = claimType,
                createdAt = createdAt,
                issueId = issueId,
                issueItems = issueItems,
                issueStatus = issueStatus,
                issueStatusHeader = issueStatusHeader,
                issueStatusReason = issueStatusReason,
                routeResult = routeResult,
                runningClaimValue = runningClaimValue,
                totalClaimValue = totalClaimValue,
            )
        } else {
            // Some parameter is not present, use the reflective constructor.
            val localConstructor = this.constructorRef ?:
                OrderClaimInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Bits still set make Kotlin apply the default for those parameters; in the example,
            // createdAt and parameters 3 to 9 fall back to null. The last null fills the marker
            // parameter.
            localConstructor.newInstance(
                claimType,
                createdAt,
                issueId,
                issueItems,
                issueStatus,
                issueStatusHeader,
                issueStatusReason,
                routeResult,
                runningClaimValue,
                totalClaimValue,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws. Every property, null or not, is handed to its adapter after its name;
     * whether nulls appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OrderClaimInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("claimType")
        nullableStringAdapter.toJson(writer, value.claimType)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("issueId")
        nullableStringAdapter.toJson(writer, value.issueId)
        writer.name("issueItems")
        nullableListOfNullableIssueItemAdapter.toJson(writer, value.issueItems)
        writer.name("issueStatus")
        nullableStringAdapter.toJson(writer, value.issueStatus)
        writer.name("issueStatusHeader")
        nullableStringAdapter.toJson(writer, value.issueStatusHeader)
        writer.name("issueStatusReason")
        nullableStringAdapter.toJson(writer, value.issueStatusReason)
        writer.name("routeResult")
        nullableStringAdapter.toJson(writer, value.routeResult)
        writer.name("runningClaimValue")
        nullableIntAdapter.toJson(writer, value.runningClaimValue)
        writer.name("totalClaimValue")
        nullableIntAdapter.toJson(writer, value.totalClaimValue)
        writer.endObject()
    }

    /**
     * Capacity 36 equals the length of the resulting string.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OrderClaimInfo").append(')')
    }
}
