/*
 * Abstract binding for an active-issue card: a CardView, two nested bindings (product images and
 * item status) and an AllProtectedOrdersModel.Issue model variable. The static inflate and bind
 * methods obtain the concrete binding through the data binding library.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.AllProtectedOrdersModel;

public abstract class ViewResolveMerchantStoreActiveIssueBinding extends ViewDataBinding {
    /**
     * Holds the model last passed to setModel; getModel returns it.
     */
    public AllProtectedOrdersModel.Issue mModel;

    @NonNull
    public final CardView cardView;

    /**
     * Nested bindings for included layouts: images and statusText are driven through their own
     * binding objects rather than plain views.
     */
    @NonNull
    public final ViewResolveProductImagesBinding images;

    @NonNull
    public final ViewResolveMerchantStoreItemStatusBinding statusText;

    public ViewResolveMerchantStoreActiveIssueBinding(Object _bindingComponent, View _root,
        CardView cardView, ViewResolveProductImagesBinding images,
        ViewResolveMerchantStoreItemStatusBinding statusText) {
        // The 2 is the number of observable local fields ViewDataBinding allots to this binding.
        super(_bindingComponent, _root, 2);
        this.cardView = cardView;
        this.images = images;
        this.statusText = statusText;
    }

    public abstract void setModel(AllProtectedOrdersModel.Issue model);
    public AllProtectedOrdersModel.Issue getModel() { return mModel; }

  @NonNull
  public static ViewResolveMerchantStoreActiveIssueBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates with the library's default DataBindingComponent. With attachToRoot true, the layout
    // is added to root.
    return ViewDataBinding.<ViewResolveMerchantStoreActiveIssueBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_merchant_store_active_issue, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveMerchantStoreActiveIssueBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view.
    return inflate(inflater, null, false);
  }

  public static ViewResolveMerchantStoreActiveIssueBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
