/*
 * Declares the data-binding shape for the general info welcome section. It has two
 * ConstraintLayout Flow helpers for protected and unprotected merchant content, TextViews for the
 * unprotected title and subtitle, and a welcome label. One GeneralInfoWelcome model is bound, with
 * its setter left to a concrete binding, and callers get that instance through inflate or bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.items.ResolveGeneralInfoModel;

public abstract class ViewResolveGeneralInfoWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final Flow protectedMerchantContent;
    /**
     * Null until setModel stores a value; getModel returns the field as is.
     */
    public ResolveGeneralInfoModel.GeneralInfoWelcome mModel;
    @NonNull
    public final Flow unprotectedMerchantContent;
    @NonNull
    public final TextView unprotectedMerchantSubtitle;
    @NonNull
    public final TextView unprotectedMerchantTitle;
    @NonNull
    public final TextView welcomeToLabel;

    public abstract void setModel(ResolveGeneralInfoModel.GeneralInfoWelcome generalInfoWelcome);
    public ResolveGeneralInfoModel.GeneralInfoWelcome getModel() { return mModel; }

    public ViewResolveGeneralInfoWelcomeBinding(Object obj, View view, Flow protectedMerchantContent, Flow unprotectedMerchantContent, TextView unprotectedMerchantSubtitle, TextView unprotectedMerchantTitle, TextView welcomeToLabel) {
        // No observed local fields are reserved, and each view field is assigned from the
        // constructor argument of the same name.
        super(obj, view, 0);
        this.protectedMerchantContent = protectedMerchantContent;
        this.unprotectedMerchantContent = unprotectedMerchantContent;
        this.unprotectedMerchantSubtitle = unprotectedMerchantSubtitle;
        this.unprotectedMerchantTitle = unprotectedMerchantTitle;
        this.welcomeToLabel = welcomeToLabel;
    }

  @NonNull
  public static ViewResolveGeneralInfoWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the one-argument overload inflates with no parent and
    // without attaching.
    return ViewDataBinding.<ViewResolveGeneralInfoWelcomeBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_general_info_welcome, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveGeneralInfoWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewResolveGeneralInfoWelcomeBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
