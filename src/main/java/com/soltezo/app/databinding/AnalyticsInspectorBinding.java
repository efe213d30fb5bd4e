/*
 * Holds the views of the analytics_inspector layout: a drag bar, an events RecyclerView, a filter
 * text field, and clear and hide buttons. The binding can be inflated on its own, and it also
 * serves as the included layout inside the activity_main binding.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnalyticsInspectorBinding extends ViewDataBinding {
  @NonNull
  public final Button clear;

  @NonNull
  public final ImageView dragBar;

  @NonNull
  public final RecyclerView eventsRV;

  @NonNull
  public final EditText filter;

  @NonNull
  public final Button hide;

  public AnalyticsInspectorBinding(Object _bindingComponent, View _root,
      Button clear, ImageView dragBar, RecyclerView eventsRV, EditText filter, Button hide) {
    // No observable local fields, because the layout binds no expressions.
    super(_bindingComponent, _root, 0);
    this.clear = clear;
    this.dragBar = dragBar;
    this.eventsRV = eventsRV;
    this.filter = filter;
    this.hide = hide;
  }

  @NonNull
  public static AnalyticsInspectorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticsInspectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.analytics_inspector, root, attachToRoot);
  }

  public static AnalyticsInspectorBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
