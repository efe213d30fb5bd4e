/*
 * Declares a button and its root layout for a row whose model is an
 * AllProtectedOrdersModel.ViewMoreButton. setModel is left to a concrete subclass, and the static
 * helpers inflate the layout with the default component or bind an existing view.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel;

public abstract class ViewResolveViewMoreBinding extends ViewDataBinding {
    /**
     * Holds the last model passed to setModel, and the click handler reads it.
     */
    public AllProtectedOrdersModel.ViewMoreButton mModel;
  public ViewResolveViewMoreBinding(Object _bindingComponent, View _root
        , MaterialButton bottomCloseButton
        , ConstraintLayout rootLayout
        ) {
      // Passes 0 observable local fields to the base binding.
      super(_bindingComponent, _root, 0);
  this.bottomCloseButton = bottomCloseButton;
  this.rootLayout = rootLayout;
  }
  public abstract void setModel(AllProtectedOrdersModel.ViewMoreButton Model);
  public AllProtectedOrdersModel.ViewMoreButton getModel() { return mModel; }
    @NonNull
    public final MaterialButton bottomCloseButton;
    @NonNull
    public final ConstraintLayout rootLayout;

  @NonNull
  public static ViewResolveViewMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ViewResolveViewMoreBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_view_more, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveViewMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ViewResolveViewMoreBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
