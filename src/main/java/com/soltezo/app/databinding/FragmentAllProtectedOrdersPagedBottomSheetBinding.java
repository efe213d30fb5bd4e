/*
 * Holds direct references to the views of the protected-orders bottom sheet layout, plus the view
 * model they are bound to, and offers static ways to inflate or attach that layout. The abstract
 * setVm is where the concrete subclass stores the model and schedules a rebind. getVm returns the
 * mVm field, which is null until something assigns it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.resolve.AllProtectedOrdersPagedBottomSheetViewModel;

public abstract class FragmentAllProtectedOrdersPagedBottomSheetBinding extends ViewDataBinding {
  @NonNull
    public final MaterialButton closeButtonBottom;

    @NonNull
    public final ImageView closeButtonTop;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ComposeView loadingIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    public AllProtectedOrdersPagedBottomSheetViewModel mVm;

  public FragmentAllProtectedOrdersPagedBottomSheetBinding(Object _bindingComponent, View _root,
      MaterialButton closeButtonBottom, ImageView closeButtonTop,
      ConstraintLayout layout, ComposeView loadingIndicator, RecyclerView recyclerView) {
    // The 1 reserves one observed-field slot in the base class, which the subclass uses for the
    // loading-flag LiveData.
    super(_bindingComponent, _root, 1);
    this.closeButtonBottom = closeButtonBottom;
    this.closeButtonTop = closeButtonTop;
    this.layout = layout;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(AllProtectedOrdersPagedBottomSheetViewModel vm);
  public AllProtectedOrdersPagedBottomSheetViewModel getVm() { return mVm; }

  @NonNull
  public static FragmentAllProtectedOrdersPagedBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates from the layout resource with the app-wide default binding component; attachToRoot
    // keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentAllProtectedOrdersPagedBottomSheetBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_all_protected_orders_paged_bottom_sheet, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllProtectedOrdersPagedBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent and false, the returned root stays detached, and the root's XML layout params
    // are not applied until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentAllProtectedOrdersPagedBottomSheetBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout; a view from another layout
    // fails the cast.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
