package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.addDetails.AddDetailsViewModel;

/**
 * Exposes the single text field of the add-details step.
 */
public abstract class FragmentResolveFlowAddDetailsBinding extends ViewDataBinding {
    public static final int initialized = 0;
    @NonNull
    public final EditText detailsEditText;
    public AddDetailsViewModel mViewModel;

    public FragmentResolveFlowAddDetailsBinding(Object bindingComponent, View root, EditText detailsEditText) {
        // 0 means nothing in this layout is observed.
        super(0, root, bindingComponent);
        this.detailsEditText = detailsEditText;
    }

    public abstract void setViewModel(AddDetailsViewModel viewModel);
}
