package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base binding for the order history button row; its one variable is a click callback, null until
 * it is set.
 */
public abstract class ViewTrackingItemOrderHistoryButtonBinding extends ViewDataBinding {

  public Function0<Unit> mOnClickCallback;

  @NonNull
  public final MaterialButton bottomCloseButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ViewTrackingItemOrderHistoryButtonBinding(Object _bindingComponent, View _root,
      MaterialButton bottomCloseButton, ConstraintLayout rootLayout) {
    // No observed fields.
    super(_bindingComponent, _root, 0);
    this.bottomCloseButton = bottomCloseButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setOnClickCallback(Function0<Unit> OnClickCallback);
}
