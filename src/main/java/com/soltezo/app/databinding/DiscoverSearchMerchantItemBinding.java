/*
 * Declares the views and bound variables of a merchant search result row. The setters are left to
 * DiscoverSearchMerchantItemBindingImpl, and the stored values are exposed through getters. The
 * static inflate and bind methods obtain the concrete binding from DataBindingUtil for the
 * discover_search_merchant_item layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.ui.discover.search.MerchantDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class DiscoverSearchMerchantItemBinding extends ViewDataBinding {
    public MerchantDisplayModel mMerchant;
    /**
     * Called with the merchant id, the row and the merchant name when the row is clicked.
     */
    public Function3<String, Integer, String, Unit> mMerchantClickCallback;
    public int mRow;
    @NonNull
    public final TextView merchantDomain;
    @NonNull
    public final CircularImageView merchantLogo;
    @NonNull
    public final TextView merchantName;

    public DiscoverSearchMerchantItemBinding(Object _bindingComponent, View _root,
            TextView merchantDomain, CircularImageView merchantLogo,
            TextView merchantName) {
        // Zero observed fields, so only the setters schedule rebinds.
        super(_bindingComponent, _root, 0);
        this.merchantDomain = merchantDomain;
        this.merchantLogo = merchantLogo;
        this.merchantName = merchantName;
    }

    public abstract void setMerchant(MerchantDisplayModel merchant);
    public MerchantDisplayModel getMerchant() { return mMerchant; }

    public abstract void setMerchantClickCallback(Function3<String, Integer, String, Unit> merchantClickCallback);
    public Function3<String, Integer, String, Unit> getMerchantClickCallback() { return mMerchantClickCallback; }

    public abstract void setRow(int row);
    public int getRow() { return mRow; }

  @NonNull
  public static DiscoverSearchMerchantItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Creates a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverSearchMerchantItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_search_merchant_item, root, attachToRoot);
  }

  public static DiscoverSearchMerchantItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
