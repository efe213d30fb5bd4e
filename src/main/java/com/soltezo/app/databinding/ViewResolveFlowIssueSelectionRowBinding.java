package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A selection row: an icon over a background image, plus a label. Only the row text and icon are
 * variables, and there are no observed fields.
 */
public abstract class ViewResolveFlowIssueSelectionRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView iconBackground;
    @NonNull
    public final TextView label;
    public Drawable mRowIcon;
    public String mRowText;

    public abstract void setRowIcon(Drawable drawable);

    public abstract void setRowText(String str);

    public ViewResolveFlowIssueSelectionRowBinding(Object obj, View view, ImageView icon, ImageView iconBackground, TextView label) {
        super(obj, view, 0);
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.label = label;
    }
}
