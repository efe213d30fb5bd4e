/*
 * Abstract data-binding holder for the fragment_lets_connect layout, with a LetsConnectViewModel
 * slot. It exposes a ConstraintLayout group of server, port, username and password inputs, two
 * password inputs paired with their TextInputLayout wrappers, and two MaterialButtons for SSL and
 * STARTTLS. It also holds the header, description, security-message, skip and back views inside a
 * ScrollView. Static methods inflate or bind the layout through DataBindingUtil, whose concrete
 * subclass implements setViewModel. getViewModel reads the stored field directly.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltezo.app.ui.emailConnection.LetsConnectViewModel;

public abstract class FragmentLetsConnectBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText imapEmailPasswordEditText;
    /**
     * A single container typed separately from the inputs inside it, so the whole group can be
     * shown, hidden or laid out as one view.
     */
    @NonNull
    public final ConstraintLayout imapFields;
    /**
     * Port values arrive as editable text, so whoever reads this field or the outgoing port must
     * parse and range-check the number.
     */
    @NonNull
    public final TextInputEditText imapIncomingPortEditText;
    @NonNull
    public final TextInputEditText imapIncomingServerEditText;
    @NonNull
    public final TextInputEditText imapIncomingUsernameEditText;
    @NonNull
    public final TextInputEditText imapOutgoingPortEditText;
    @NonNull
    public final TextInputEditText imapOutgoingServerEditText;
    @NonNull
    public final TextInputEditText imapOutgoingUsernameEditText;
    @NonNull
    public final TextInputEditText imapPasswordEditText;
    @NonNull
    public final ImageView letsConnectBackButton;
    @NonNull
    public final TextView letsConnectDescription;
    @NonNull
    public final TextView letsConnectEmailSubheader;
    @NonNull
    public final MaterialButton letsConnectLogInButton;
    @NonNull
    public final TextInputEditText letsConnectPasswordEditText;
    /**
     * Hints, errors and end icons are configured on a TextInputLayout, while the text itself is
     * read from the paired edit text above.
     */
    @NonNull
    public final TextInputLayout letsConnectPasswordEditTextLayout;
    @NonNull
    public final ScrollView letsConnectScrollView;
    @NonNull
    public final TextView letsConnectSecurityMessage;
    @NonNull
    public final ImageView letsConnectSecurityMessagePadlock;
    @NonNull
    public final TextView letsConnectSkip;
    @NonNull
    public final TextInputEditText providerGeneratedPasswordEditText;
    /**
     * Same pairing as the password layout: this wrapper carries decoration and errors, and the
     * edit text above carries the value.
     */
    @NonNull
    public final TextInputLayout providerGeneratedPasswordEditTextLayout;
    @NonNull
    public final MaterialButton sslButton;
    @NonNull
    public final MaterialButton starttlsButton;
    /**
     * Null until something assigns it; getViewModel below exposes exactly what is held here.
     */
    public LetsConnectViewModel mViewModel;

    /**
     * Views must be passed in this parameter order, matching the assignments below one for one.
     */
    public FragmentLetsConnectBinding(Object _bindingComponent, View _root,
            TextInputEditText imapEmailPasswordEditText, ConstraintLayout imapFields,
            TextInputEditText imapIncomingPortEditText,
            TextInputEditText imapIncomingServerEditText,
            TextInputEditText imapIncomingUsernameEditText,
            TextInputEditText imapOutgoingPortEditText,
            TextInputEditText imapOutgoingServerEditText,
            TextInputEditText imapOutgoingUsernameEditText,
            TextInputEditText imapPasswordEditText, ImageView letsConnectBackButton,
            TextView letsConnectDescription, TextView letsConnectEmailSubheader,
            MaterialButton letsConnectLogInButton, TextInputEditText letsConnectPasswordEditText,
            TextInputLayout letsConnectPasswordEditTextLayout,
            ScrollView letsConnectScrollView, TextView letsConnectSecurityMessage,
            ImageView letsConnectSecurityMessagePadlock, TextView letsConnectSkip,
            TextInputEditText providerGeneratedPasswordEditText,
            TextInputLayout providerGeneratedPasswordEditTextLayout, MaterialButton sslButton,
            MaterialButton starttlsButton) {
        // Eight observable local fields get listener slots in the base class for this layout.
        super(_bindingComponent, _root, 8);
        this.imapEmailPasswordEditText = imapEmailPasswordEditText;
        this.imapFields = imapFields;
        this.imapIncomingPortEditText = imapIncomingPortEditText;
        this.imapIncomingServerEditText = imapIncomingServerEditText;
        this.imapIncomingUsernameEditText = imapIncomingUsernameEditText;
        this.imapOutgoingPortEditText = imapOutgoingPortEditText;
        this.imapOutgoingServerEditText = imapOutgoingServerEditText;
        this.imapOutgoingUsernameEditText = imapOutgoingUsernameEditText;
        this.imapPasswordEditText = imapPasswordEditText;
        this.letsConnectBackButton = letsConnectBackButton;
        this.letsConnectDescription = letsConnectDescription;
        this.letsConnectEmailSubheader = letsConnectEmailSubheader;
        this.letsConnectLogInButton = letsConnectLogInButton;
        this.letsConnectPasswordEditText = letsConnectPasswordEditText;
        this.letsConnectPasswordEditTextLayout = letsConnectPasswordEditTextLayout;
        this.letsConnectScrollView = letsConnectScrollView;
        this.letsConnectSecurityMessage = letsConnectSecurityMessage;
        this.letsConnectSecurityMessagePadlock = letsConnectSecurityMessagePadlock;
        this.letsConnectSkip = letsConnectSkip;
        this.providerGeneratedPasswordEditText = providerGeneratedPasswordEditText;
        this.providerGeneratedPasswordEditTextLayout = providerGeneratedPasswordEditTextLayout;
        this.sslButton = sslButton;
        this.starttlsButton = starttlsButton;
    }

    public abstract void setViewModel(LetsConnectViewModel viewModel);


    /**
     * Returns the field rather than anything cached in the subclass, so it reflects only what has
     * been written to mViewModel.
     */
    public LetsConnectViewModel getViewModel() {

        return mViewModel;

    }

  @NonNull
  public static FragmentLetsConnectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLetsConnectBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Type is inferred from the return type, and a layout bound to another class fails with
    // ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_lets_connect, root, attachToRoot);
  }

  public static FragmentLetsConnectBinding bind(@NonNull View view) {
    // Reuses views already inflated from this layout instead of creating new ones.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
