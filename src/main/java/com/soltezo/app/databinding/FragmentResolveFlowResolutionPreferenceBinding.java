/*
 * Gives typed access to the resolution-preference layout: a message TextView, a ComposeView for
 * the options, and the view model slot. inflate creates the views and the concrete binding from
 * the layout resource, and bind wraps an existing view.
 * FragmentResolveFlowResolutionPreferenceBindingImpl supplies setViewModel and fills the message
 * text from the model.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.resolutionPreference.ResolutionPreferenceViewModel;

public abstract class FragmentResolveFlowResolutionPreferenceBinding extends ViewDataBinding {
    @NonNull
    public final TextView message;

    @NonNull
    public final ComposeView resolutionOptions;

    /**
     * Null until setViewModel is called on the concrete binding.
     */
    public ResolutionPreferenceViewModel mViewModel;

    public FragmentResolveFlowResolutionPreferenceBinding(Object _bindingComponent, View _root,
        TextView message, ComposeView resolutionOptions) {
        // One observed-object slot is reserved; the implementation uses slot 0 for the
        // merchant-name LiveData.
        super(_bindingComponent, _root, 1);
        this.message = message;
        this.resolutionOptions = resolutionOptions;
    }

    public abstract void setViewModel(ResolutionPreferenceViewModel viewModel);
    public ResolutionPreferenceViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveFlowResolutionPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentResolveFlowResolutionPreferenceBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_flow_resolution_preference, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResolveFlowResolutionPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveFlowResolutionPreferenceBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
