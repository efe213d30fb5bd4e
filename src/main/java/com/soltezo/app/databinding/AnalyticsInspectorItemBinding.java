/*
 * Holds the three text views of one analytics inspector list row, analyticsTitle, analyticsDetails
 * and analyticsLogo, plus the AnalyticsInspectorItem they show. The subclass implements setItem,
 * which stores the item and schedules a rebind that copies its fields into the views.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.core.AnalyticsInspectorItem;

public abstract class AnalyticsInspectorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView analyticsDetails;

  @NonNull
  public final TextView analyticsLogo;

  @NonNull
  public final TextView analyticsTitle;

  /**
   * Last item passed to setItem. It is null until one is set, and getItem returns it as it is.
   */
  public AnalyticsInspectorItem mItem;

  public AnalyticsInspectorItemBinding(Object _bindingComponent, View _root,
      TextView analyticsDetails, TextView analyticsLogo,
      TextView analyticsTitle) {
    super(_bindingComponent, _root, 0);
    this.analyticsDetails = analyticsDetails;
    this.analyticsLogo = analyticsLogo;
    this.analyticsTitle = analyticsTitle;
  }

  public abstract void setItem(AnalyticsInspectorItem item);

  public AnalyticsInspectorItem getItem() {
      return mItem;
  }

  @NonNull
  public static AnalyticsInspectorItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticsInspectorItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.analytics_inspector_item, root, attachToRoot);
  }

  public static AnalyticsInspectorItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
