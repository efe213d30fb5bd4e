package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.ResolveDateDivider;

/**
 * A divider row whose only view is a TextView holding the model's date string. It has no observed
 * fields.
 */
public abstract class ViewResolveDateDividerBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    public ResolveDateDivider mModel;

    public abstract void setModel(ResolveDateDivider resolveDateDivider);

    public ViewResolveDateDividerBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.date = textView;
    }
}
