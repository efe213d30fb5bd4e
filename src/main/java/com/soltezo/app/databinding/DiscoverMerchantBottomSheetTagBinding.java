/*
 * Declares the icon, title and subtitle views of a bottom-sheet tag row together with the
 * BottomSheetTag they display. The setter is abstract so the implementing class can mark itself
 * dirty when it stores a tag. Creation goes through DataBindingUtil, which returns the binding
 * registered for the layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.discover.merchant.bottomsheet.BottomSheetTag;

public abstract class DiscoverMerchantBottomSheetTagBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    /**
     * Holds the tag last passed to setTag. getTag returns it even before any rebind has run.
     */
    public BottomSheetTag mTag;
    public DiscoverMerchantBottomSheetTagBinding(Object _bindingComponent, View _root
        , ImageView icon
        , TextView subtitle
        , TextView title
    ) {
        // The 0 is the count of observable fields, so no field listeners are registered.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }
    /**
     * This setTag takes a BottomSheetTag and sets the binding's input, not a view tag.
     */
    public abstract void setTag(@Nullable BottomSheetTag tag);
    public BottomSheetTag getTag() { return mTag; }

  @NonNull
  public static DiscoverMerchantBottomSheetTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMerchantBottomSheetTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Needs a non-null root when attachToRoot is true, because the inflated view is added to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_merchant_bottom_sheet_tag, root, attachToRoot);
  }

  public static DiscoverMerchantBottomSheetTagBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
