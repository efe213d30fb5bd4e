/*
 * Gives typed access to the perishable-item layout: an edit field for details, its title, a photo
 * list and the view model slot. inflate builds the view tree and binding from the layout resource,
 * and bind wraps an existing view. A concrete subclass implements setViewModel, and getViewModel
 * returns the stored model.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.ui.resolve.perishable.PerishableItemViewModel;

public abstract class FragmentResolveFlowPerishableItemBinding extends ViewDataBinding {
    @NonNull
    public final EditText detailsEditText;

    @NonNull
    public final TextView detailsTitleTv;

    @NonNull
    public final RecyclerView itemPhotosRv;

    /**
     * Null until the concrete binding's setViewModel assigns it.
     */
    public PerishableItemViewModel mViewModel;

    public FragmentResolveFlowPerishableItemBinding(Object _bindingComponent, View _root,
        EditText detailsEditText, TextView detailsTitleTv,
        RecyclerView itemPhotosRv) {
        // Zero observed-object slots are reserved, so this binding registers no observables in the
        // base class's table.
        super(_bindingComponent, _root, 0);
        this.detailsEditText = detailsEditText;
        this.detailsTitleTv = detailsTitleTv;
        this.itemPhotosRv = itemPhotosRv;
    }

    public abstract void setViewModel(PerishableItemViewModel viewModel);
    public PerishableItemViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveFlowPerishableItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentResolveFlowPerishableItemBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_flow_perishable_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResolveFlowPerishableItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The view is inflated without a parent and left detached, so layout parameters from a
    // container are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveFlowPerishableItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
