/*
 * Declares the bound views of the resolve center layout: merchant logo, merchant name, recycler
 * view and top bar, plus the view model they are bound to. Static inflate and bind helpers go
 * through DataBindingUtil for that layout and return the binding it creates. A subclass supplies
 * setViewModel and decides how the view model reaches the views.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.resolve.ResolveCenterViewModel;

public abstract class FragmentResolveCenterBinding extends ViewDataBinding {
    public static final int initialized = 0;
    @NonNull
    public final ShapeableImageView merchantLogo;
    @NonNull
    public final AppCompatTextView merchantName;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout topBar;
    /**
     * Read by the subclass's executeBindings; getViewModel returns it unchanged.
     */
    public ResolveCenterViewModel mViewModel;

    public FragmentResolveCenterBinding(Object bindingComponent, View root, ShapeableImageView merchantLogo, AppCompatTextView merchantName, RecyclerView recyclerView, ConstraintLayout topBar) {
        // The 2 is the count of locally observed fields; the subclass registers LiveData in slots
        // 0 and 1.
        super(bindingComponent, root, 2);
        this.merchantLogo = merchantLogo;
        this.merchantName = merchantName;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    public abstract void setViewModel(ResolveCenterViewModel viewModel);
    public ResolveCenterViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters that a parent would
    // supply are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResolveCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates the fragment_resolve_center layout through DataBindingUtil, optionally into root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_resolve_center, root, attachToRoot);
  }

  public static FragmentResolveCenterBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
