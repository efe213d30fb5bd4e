/*
 * Supplies a NullFieldAdapter for any class that declares at least one field annotated with
 * Sensitive. It sorts the class's own fields into sensitive and other names, taking the
 * SerializedName value when present. It hands only the other names to the adapter, so their nulls
 * are dropped while null sensitive fields are still written as null.
 */
package com.syvinor.shake.internal.helpers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.syvinor.shake.internal.Sensitive;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NullFieldAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        final Class<?> rawType = typeToken.getRawType();
        // getDeclaredFields gives only the fields declared on this class, not inherited ones, so
        // Sensitive on a superclass field is not seen.
        Field[] fields = rawType.getDeclaredFields();

        List<String> nullableFields = new ArrayList<>();
        List<String> ignorableFields = new ArrayList<>();

        // Each field lands in exactly one list, keyed by the same name Gson writes when
        // SerializedName is set.
        for (Field field : fields) {
            if (field.isAnnotationPresent(Sensitive.class)) {
                if (field.getAnnotation(SerializedName.class) != null) {
                    nullableFields.add(field.getAnnotation(SerializedName.class).value());
                } else {
                    nullableFields.add(field.getName());
                }
            } else {
                if (field.getAnnotation(SerializedName.class) != null) {
                    ignorableFields.add(field.getAnnotation(SerializedName.class).value());
                } else {
                    ignorableFields.add(field.getName());
                }
            }
        }

        // Returning null tells Gson that this factory does not handle the type, so the next
        // factory is tried.
        if (nullableFields.size() == 0) {
            return null;
        }

        // getDelegateAdapter skips this factory, so the wrapped adapter is the one Gson would
        // otherwise pick, and the wrapper never calls itself.
        final TypeAdapter<T> delegateAdapter = gson.getDelegateAdapter(this, typeToken);

        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        TypeAdapter<T> rv = new NullFieldAdapter<T>(delegateAdapter, ignorableFields, elementAdapter);

        return rv;
    }
}
