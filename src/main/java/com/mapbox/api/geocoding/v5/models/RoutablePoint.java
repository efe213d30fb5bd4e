/*
 * Immutable value for one named point with a raw coordinate array, read from the JSON keys "name"
 * and "coordinates" through a Gson adapter that AutoValue supplies.
 */
package com.mapbox.api.geocoding.v5.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RoutablePoint {
  @SerializedName("name")
  public abstract String name();
  @SerializedName("coordinates")
  public abstract double[] rawCoordinate();

  public static TypeAdapter<RoutablePoint> typeAdapter(Gson gson) {
    return new AutoValue_RoutablePoint.GsonTypeAdapter(gson);
  }
}
