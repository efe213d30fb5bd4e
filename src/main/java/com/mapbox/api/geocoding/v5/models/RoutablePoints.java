/*
 * Wraps the JSON "points" array as a list of RoutablePoint values, converted through a Gson
 * adapter that AutoValue supplies.
 */
package com.mapbox.api.geocoding.v5.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class RoutablePoints {
  @SerializedName("points")
  public abstract List<RoutablePoint> points();
  public static TypeAdapter<RoutablePoints> typeAdapter(Gson gson) {
    return new AutoValue_RoutablePoints.GsonTypeAdapter(gson);
  }
}
