/*
 * Converts an Item to and from a JSON object whose seven keys are matched by position in a fixed
 * option list. fromJson reads keys in any order into local variables and tracks in an int mask
 * which of the two defaulted fields were present. It then builds Item either through its normal
 * constructor or through a cached reflective defaults constructor. toJson writes the same keys
 * back in a fixed order, using the JSON names "price" and "quantity" for _price and _quantity.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches 0 to 6
     * in fromJson must stay in this same order.
     */
    private val  options: JsonReader.Options =
        JsonReader.Options.of("id", "currency", "name", "price", "imageUrl", "shipmentId", "quantity")
    /**
     * Non-null adapter: a JSON null for id, currency or name makes fromJson throw unexpectedNull
     * instead of storing null.
     */
    private val  stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val  nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "_price")

    /**
     * Lazily filled cache of the defaults constructor; if two threads race, each just looks it up
     * and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<Item>? = null

    override fun fromJson(reader: JsonReader): Item? {
        var id: String? = null
        var currency: String? = null
        var name: String? = null
        var _price: String? = null
        var imageUrl: String? = null
        var shipmentId: String? = null
        var _quantity: String? = null
        // Starts with every bit set; a set bit means Item should use its own default for that
        // parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> {
                    _price = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 (value 8) tells the defaults constructor that price came from
                    // JSON, even if its value was null.
                    mask0 = mask0 and (0x00000008).inv() // Unset bit 3
                }
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                5 -> shipmentId = nullableStringAdapter.fromJson(reader)
                6 -> {
                    _quantity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000040).inv() // Unset bit 6
                }
                -1 -> {
                    // Keys not in options are skipped with their values, so unknown fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -73 is -1 with bits 3 (8) and 6 (64) cleared, which only happens when both price and
        // quantity were present.
        if (mask0 == -73) {
            // Both _price and _quantity were read, so no defaults are needed
            return Item(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                _price = _price,
                imageUrl = imageUrl,
                shipmentId = shipmentId,
                _quantity = _quantity
            )
        }
        // At least one defaulted parameter is missing, so use the synthetic defaults constructor
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // Kotlin's defaults constructor takes the seven declared parameters, then the int mask
            // and a marker argument.
            localConstructor = Item::class.java.getDeclaredConstructor(
                String::class.java, 
                String::class.java, 
                String::class.java, 
                String::class.java, 
                String::class.java, 
                String::class.java, 
                String::class.java, 
                Int::class.javaPrimitiveType, 
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // Required fields still throw missingProperty here. For example, if price was read but
        // quantity was absent, mask0 is -9, so Item supplies the default for _quantity.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            _price,
            imageUrl,
            shipmentId,
            _quantity,
            mask0, // Appended for defaults mask
            null // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) {
            // Null items are rejected here; a nullable item needs a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        // Writes _price under "price", the same key fromJson reads it from.
        nullableStringAdapter.toJson(writer, value_._price)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("shipmentId")
        nullableStringAdapter.toJson(writer, value_.shipmentId)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value_._quantity)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Item"})"
    }
}
