/*
 * Abstract data-binding base for the fragment_add_tracking layout. It exposes five views and an
 * AddTrackingViewModel variable; a concrete subclass supplies setViewModel and the rebinding.
 * inflate goes through DataBindingUtil, which returns the binding class that handles this layout
 * id.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentAddTrackingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.ImageView closeBtn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEditText;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    // variables
    public com.soltezo.app.ui.orderInfo.addTracking.AddTrackingViewModel mViewModel;

    public FragmentAddTrackingBinding(Object _bindingComponent, View _root
        , android.widget.ImageView clearButton
        , android.widget.ImageView closeBtn
        , androidx.constraintlayout.widget.ConstraintLayout content
        , com.google.android.material.textfield.TextInputEditText inputEditText
        , com.google.android.material.button.MaterialButton submitButton
        ) {
        // The 3 is the number of observable local fields passed to ViewDataBinding, giving the
        // subclass room to watch three sources.
        super(_bindingComponent, _root, 3);
        this.clearButton = clearButton;
        this.closeBtn = closeBtn;
        this.content = content;
        this.inputEditText = inputEditText;
        this.submitButton = submitButton;
    }
    public abstract void setViewModel(com.soltezo.app.ui.orderInfo.addTracking.AddTrackingViewModel viewModel);
    /**
     * Returns the mViewModel field as it stands; it stays null until a subclass stores a value.
     */
    public com.soltezo.app.ui.orderInfo.addTracking.AddTrackingViewModel getViewModel() { return mViewModel; }
    @NonNull
    public static FragmentAddTrackingBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot is forwarded unchanged to the inflater.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_add_tracking, root, attachToRoot);
    }
}
