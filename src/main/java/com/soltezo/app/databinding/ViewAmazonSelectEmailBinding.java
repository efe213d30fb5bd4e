/*
 * Declares the binding for one email row: an icon, a text view, and an email entry variable whose
 * setter the concrete subclass supplies so that it can schedule a rebind. The static methods
 * inflate the row layout or bind an existing view through DataBindingUtil and return the result
 * typed as this class.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.api.model.Email;

public abstract class ViewAmazonSelectEmailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final TextView emailTextView;

    /**
     * Last value passed to setEmailEntry; it may be null, and then a rebind clears the text.
     */
    public Email mEmailEntry;

    public ViewAmazonSelectEmailBinding(Object bindingComponent, View root, ImageView emailIconView, TextView emailText) {
        super(bindingComponent, root, 0);
        this.emailIcon = emailIconView;
        this.emailTextView = emailText;
    }

    public abstract void setEmailEntry(Email emailEntry);

    public Email getEmailEntry() {
        return mEmailEntry;
    }

  @NonNull
  public static ViewAmazonSelectEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmazonSelectEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_amazon_select_email, root, attachToRoot);
  }

  public static ViewAmazonSelectEmailBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
