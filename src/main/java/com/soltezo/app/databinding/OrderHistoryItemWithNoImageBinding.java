/*
 * Declares the single title text of an order history entry shown without an image, plus the
 * bindable title string. Helpers inflate the order_history_item_with_no_image layout through
 * DataBindingUtil or bind an existing view.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderHistoryItemWithNoImageBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemTitle;

    @Bindable
    public String mTitle;

    public OrderHistoryItemWithNoImageBinding(Object _bindingComponent, View _root,
        TextView itemTitle) {
        // No observed fields are reserved; the title is a plain string and changes only through
        // setTitle.
        super(_bindingComponent, _root, 0);
        this.itemTitle = itemTitle;
    }

    /**
     * Null is accepted, and the subclass shows it as empty text.
     */
    public abstract void setTitle(@Nullable String title);

  @NonNull
  public static OrderHistoryItemWithNoImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryItemWithNoImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.order_history_item_with_no_image, root, attachToRoot);
  }

  public static OrderHistoryItemWithNoImageBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
