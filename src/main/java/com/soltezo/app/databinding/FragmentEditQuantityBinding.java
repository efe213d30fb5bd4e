/*
 * Holds references to the quantity-editing layout's container, number picker and update button,
 * plus an optional resolve-flow view model. The 0 passed to the base class reserves no
 * observed-field slots, so no observable value drives these views. Callers work with the exposed
 * views directly.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentEditQuantityBinding extends ViewDataBinding {
  @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final NumberPicker numberPicker;

    @NonNull
    public final MaterialButton updateQuantityButton;

  public FragmentEditQuantityBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout, NumberPicker numberPicker, MaterialButton updateQuantityButton) {
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.numberPicker = numberPicker;
    this.updateQuantityButton = updateQuantityButton;
  }

  /**
   * Nullable: it stays null until setViewModel stores a model, and it may be set back to null.
   */
  @androidx.annotation.Nullable
  protected com.soltezo.app.ui.resolve.ResolveFlowViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable com.soltezo.app.ui.resolve.ResolveFlowViewModel viewModel);

  @androidx.annotation.Nullable
  public com.soltezo.app.ui.resolve.ResolveFlowViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentEditQuantityBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates from the layout resource with the app-wide default binding component.
    return ViewDataBinding.<FragmentEditQuantityBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_edit_quantity, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditQuantityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Detached result: with no parent, the root's XML layout params wait until the caller adds the
    // view to a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentEditQuantityBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout; a view from another layout fails
    // the cast.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
