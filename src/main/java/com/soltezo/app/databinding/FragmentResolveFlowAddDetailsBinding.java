/*
 * Declares the bound views of the add-details screen, which here is just the details EditText,
 * plus a reference to its AddDetailsViewModel. Static inflate and bind helpers build the binding
 * for the fragment_resolve_flow_add_details layout with DataBindingUtil's default component. A
 * subclass supplies setViewModel, and the base constructor registers no observed fields.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.addDetails.AddDetailsViewModel;

public abstract class FragmentResolveFlowAddDetailsBinding extends ViewDataBinding {
    public static final int initialized = 0;
    @NonNull
    public final EditText detailsEditText;
    /**
     * Returned unchanged by getViewModel; only a subclass's setViewModel writes it.
     */
    public AddDetailsViewModel mViewModel;

    public FragmentResolveFlowAddDetailsBinding(Object bindingComponent, View root, EditText detailsEditText) {
        // Zero locally observed fields are registered for this layout.
        super(bindingComponent, root, 0);
        this.detailsEditText = detailsEditText;
    }

    public abstract void setViewModel(AddDetailsViewModel viewModel);
    public AddDetailsViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveFlowAddDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentResolveFlowAddDetailsBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_flow_add_details, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResolveFlowAddDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveFlowAddDetailsBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
