/*
 * Converts JSON objects to SingleNetworkShipmentWrapper values and back through Moshi, passing the
 * shipment value to the NetworkShipment adapter. fromJson looks only for the shipment key and
 * skips all others. toJson always writes the shipment key.
 */
package com.soltezo.app.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SingleNetworkShipmentWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleNetworkShipmentWrapper>() {
        private val options = JsonReader.Options.of(
            "shipment"
        )
        private val nullableNetworkShipmentAdapter = moshi.adapter<NetworkShipment?>(
            NetworkShipment::class.java,
            emptySet<Annotation>(), "shipment"
        )

        override fun fromJson(reader: JsonReader): SingleNetworkShipmentWrapper {
            reader.beginObject()
            var shipment: NetworkShipment? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // A missing or null shipment key leaves shipment null without error, so {} and
                    // {"shipment":null} both give a wrapper holding null.
                    0 -> shipment = nullableNetworkShipmentAdapter.fromJson(reader)

                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            // endObject checks that the object is fully read before the wrapper is built.
            reader.endObject()
            return SingleNetworkShipmentWrapper(
                shipment = shipment
            )
        }

        /**
         * A null wrapper throws, so wrap with nullSafe to write JSON null for it.
         */
        override fun toJson(writer: JsonWriter, value_: SingleNetworkShipmentWrapper?) {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
            }
            writer.beginObject()
            writer.name("shipment")
            nullableNetworkShipmentAdapter.toJson(writer, value_.shipment)
            writer.endObject()
        }

        override fun toString(): String {
            return "GeneratedJsonAdapter(SingleNetworkShipmentWrapper)"
        }
    }
