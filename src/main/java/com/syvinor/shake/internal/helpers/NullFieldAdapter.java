/*
 * Wraps another adapter to control which null fields appear in the JSON. Reading passes straight
 * through. Writing builds a JSON tree with the delegate, drops the entries named in fieldNames
 * whose value is JSON null, and writes the rest with a JsonElement adapter, so null entries under
 * any other name are still written.
 */
package com.syvinor.shake.internal.helpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class NullFieldAdapter<T> extends TypeAdapter<T> {

    public final TypeAdapter<T> delegateAdapter;
    public final TypeAdapter<JsonElement> elementAdapter;
    /**
     * Serialized names whose null entries are removed on write. A name in the list whose value is
     * not null is kept.
     */
    public final List<String> fieldNames;

    public NullFieldAdapter(TypeAdapter<T> delegateAdapter, List<String> fieldNames, TypeAdapter<JsonElement> elementAdapter) {
        this.delegateAdapter = delegateAdapter;
        this.fieldNames = fieldNames;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final T read(JsonReader in) throws IOException {
        return delegateAdapter.read(in);
    }

    @Override
    public final void write(JsonWriter out, T value) throws IOException {
        // A null value gives a JsonNull tree. Any other value must give a JSON object, because
        // getAsJsonObject throws IllegalStateException for other element kinds.
        JsonElement tree = delegateAdapter.toJsonTree(value);
        if (tree.isJsonNull()) {
            out.nullValue();
            return;
        }
        JsonObject object = tree.getAsJsonObject();
        List<String> toRemove = new ArrayList<>();
        // Example: fieldNames [a, b] and a tree {a: null, b: 1, c: null} leave {b: 1, c: null},
        // and c is written as null.
        for (String fieldName : fieldNames) {
            /* remove field from serialization */
            if (object.has(fieldName) && object.get(fieldName) instanceof JsonNull) {
                toRemove.add(fieldName);
            }
        }
        for (String remove : toRemove) {
            object.remove(remove);
        }

        // Makes the remaining JsonNull entries, those of sensitive fields, appear as "key": null.
        // The previous setting is restored on the writer after this call.
        boolean serializeNulls = out.getSerializeNulls();
        out.setSerializeNulls(true);

        try {
            elementAdapter.write(out, object);
        } finally {
            out.setSerializeNulls(serializeNulls);
        }
    }

}
