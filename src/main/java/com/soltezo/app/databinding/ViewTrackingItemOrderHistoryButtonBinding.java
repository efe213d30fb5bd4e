/*
 * Declares the binding for view_tracking_item_order_history_button, holding the close button, the
 * root layout and a Function0 click callback variable. Callers inflate or bind it and set the
 * callback through setOnClickCallback. The subclass stores the callback and reads it when either
 * view is clicked.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ViewTrackingItemOrderHistoryButtonBinding extends ViewDataBinding {

  /**
   * Null until setOnClickCallback runs; in the subclass, a click with no callback set does
   * nothing.
   */
  public Function0<Unit> mOnClickCallback;

  @NonNull
  public final MaterialButton bottomCloseButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ViewTrackingItemOrderHistoryButtonBinding(Object _bindingComponent, View _root,
      MaterialButton bottomCloseButton, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.bottomCloseButton = bottomCloseButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setOnClickCallback(Function0<Unit> OnClickCallback);

  @NonNull
  public static ViewTrackingItemOrderHistoryButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates unattached, so the caller must add the returned root view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrackingItemOrderHistoryButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_tracking_item_order_history_button, root, attachToRoot);
  }

  public static ViewTrackingItemOrderHistoryButtonBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
