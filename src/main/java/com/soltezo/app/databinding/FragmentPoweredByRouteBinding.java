/*
 * Declares the fourteen views of the powered-by-route layout, including claim and open-merchant
 * buttons, two close buttons, product, merchant and error texts, and a ComposeView loading
 * indicator. It also holds a nullable PoweredByRouteViewModel. setViewModel is left to a subclass,
 * while getViewModel returns the stored field. inflate goes through inflateInternal with the
 * default component, and bind returns the binding of an already inflated view.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.poweredbyroute.presentation.PoweredByRouteViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentPoweredByRouteBinding extends ViewDataBinding {
    public final static int clinit;

    static {
        clinit = 0;
    }

    @NonNull
    public final Button buttonClaim;
    @NonNull
    public final Button buttonOpenMerchant;
    @NonNull
    public final FrameLayout containerPoweredByRoute;
    @NonNull
    public final ImageButton imageviewClose;
    @NonNull
    public final ImageButton imageviewErrorClose;
    @NonNull
    public final ImageView imageviewProduct;
    /**
     * Because this is a ComposeView, the loading indicator's content is drawn with Compose inside
     * this view hierarchy.
     */
    @NonNull
    public final ComposeView loadingIndicator;
    @NonNull
    public final TextView textviewDropName;
    @NonNull
    public final TextView textviewErrorMessage;
    @NonNull
    public final TextView textviewErrorSubtitle;
    @NonNull
    public final TextView textviewErrorTitle;
    @NonNull
    public final TextView textviewMerchant;
    @NonNull
    public final TextView textviewMerchantName;
    @NonNull
    public final TextView textviewProductName;
    @Nullable
    public PoweredByRouteViewModel mViewModel;

    @Nullable
    public PoweredByRouteViewModel getViewModel() {
      // Returns null until a view model has been set.
      return mViewModel;
    }

    public FragmentPoweredByRouteBinding(Object bindingComponent, View root, Button buttonClaim, Button buttonOpenMerchant, FrameLayout containerPoweredByRoute, ImageButton imageviewClose, ImageButton imageviewErrorClose, ImageView imageviewProduct, ComposeView loadingIndicator, TextView textviewDropName, TextView textviewErrorMessage, TextView textviewErrorSubtitle, TextView textviewErrorTitle, TextView textviewMerchant, TextView textviewMerchantName, TextView textviewProductName) {
        // Reserves three observed local field slots for the subclass.
        super(bindingComponent, root, 3);

        this.buttonClaim = buttonClaim;
        this.buttonOpenMerchant = buttonOpenMerchant;
        this.containerPoweredByRoute = containerPoweredByRoute;
        this.imageviewClose = imageviewClose;
        this.imageviewErrorClose = imageviewErrorClose;
        this.imageviewProduct = imageviewProduct;
        this.loadingIndicator = loadingIndicator;
        this.textviewDropName = textviewDropName;
        this.textviewErrorMessage = textviewErrorMessage;
        this.textviewErrorSubtitle = textviewErrorSubtitle;
        this.textviewErrorTitle = textviewErrorTitle;
        this.textviewMerchant = textviewMerchant;
        this.textviewMerchantName = textviewMerchantName;
        this.textviewProductName = textviewProductName;
    }

    public abstract void setViewModel(@Nullable PoweredByRouteViewModel ViewModel);

    @NonNull
    public static FragmentPoweredByRouteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil; when attachToRoot is true the
        // inflated view is added to root.
        return ViewDataBinding.<FragmentPoweredByRouteBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_powered_by_route, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  public static FragmentPoweredByRouteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentPoweredByRouteBinding bind(@NonNull View view) {
    // Returns the binding associated with a view already inflated from fragment_powered_by_route.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
