package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an order history row that shows only a title.
 */
public abstract class OrderHistoryItemWithNoImageBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemTitle;

    @Bindable
    public String mTitle;

    public OrderHistoryItemWithNoImageBinding(Object _bindingComponent, View _root,
        TextView itemTitle) {
        // No observable fields, so the title updates only through setTitle.
        super(_bindingComponent, _root, 0);
        this.itemTitle = itemTitle;
    }

    public abstract void setTitle(@Nullable String title);
}
