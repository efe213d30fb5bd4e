/*
 * Declares the bound views of the edit-quantity screen: close button, close image, root layout and
 * recycler view, along with a nullable ResolveFlowViewModel reference. Static inflate and bind
 * helpers build the binding for the fragment_resolve_edit_quantity layout. A subclass decides what
 * setViewModel does with the model. The constructor passes zero observed fields, so this binding
 * never tracks LiveData or observable fields itself.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentResolveEditQuantityBinding extends ViewDataBinding {
    public static final int initialized = 0;

    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentResolveEditQuantityBinding(Object bindingComponent, View root, MaterialButton closeButton, ImageView closeIv, ConstraintLayout layout, RecyclerView recyclerView) {
        // Zero locally observed fields: nothing here is registered for change callbacks.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.closeIv = closeIv;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.Nullable
  protected com.soltezo.app.ui.resolve.ResolveFlowViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable com.soltezo.app.ui.resolve.ResolveFlowViewModel viewModel);

  @androidx.annotation.Nullable
  public com.soltezo.app.ui.resolve.ResolveFlowViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveEditQuantityBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates through ViewDataBinding.inflateInternal with DataBindingUtil's default binding
    // component, optionally into root.
    return ViewDataBinding.<FragmentResolveEditQuantityBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_edit_quantity, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResolveEditQuantityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveEditQuantityBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
