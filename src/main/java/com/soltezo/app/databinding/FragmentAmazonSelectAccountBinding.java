/*
 * Abstract data-binding base for the fragment_amazon_select_account layout. It holds the account
 * list, the add-new-email button and the close icon, plus a view-model variable. The Impl subclass
 * stores that variable and wires the button's click to it. inflate delegates to DataBindingUtil
 * for the matching binding class.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentAmazonSelectAccountBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView accountsRv;
    @NonNull
    public final com.google.android.material.button.MaterialButton addNewEmail;
    @NonNull
    public final android.widget.ImageView closeIv;
    // variables
    public com.soltezo.app.ui.variableOnboarding.AmazonSelectAccountViewModel mViewModel;

    public FragmentAmazonSelectAccountBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView accountsRv
        , com.google.android.material.button.MaterialButton addNewEmail
        , android.widget.ImageView closeIv
        ) {
        // Zero observable local fields: nothing in this layout is watched for property changes.
        super(_bindingComponent, _root, 0);
        this.accountsRv = accountsRv;
        this.addNewEmail = addNewEmail;
        this.closeIv = closeIv;
    }
    public abstract void setViewModel(com.soltezo.app.ui.variableOnboarding.AmazonSelectAccountViewModel viewModel);

    /**
     * Returns the value last stored by setViewModel in the Impl subclass, or null before any call.
     */
    public com.soltezo.app.ui.variableOnboarding.AmazonSelectAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAmazonSelectAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The returned object is the concrete binding for this layout, reached through the
        // abstract type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_amazon_select_account, root, attachToRoot);
    }
}
