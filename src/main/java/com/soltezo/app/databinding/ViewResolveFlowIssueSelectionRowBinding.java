/*
 * Declares the data-binding shape for an issue selection row: an icon, an icon background and a
 * label view. It adds row icon and row text variables whose setters are left to a concrete
 * binding. The inflate and bind helpers return that concrete instance from the data-binding
 * runtime.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewResolveFlowIssueSelectionRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView iconBackground;
    @NonNull
    public final TextView label;
    /**
     * Both variables are null until their setters run.
     */
    public Drawable mRowIcon;
    public String mRowText;

    public abstract void setRowIcon(Drawable drawable);
    public Drawable getRowIcon() { return mRowIcon; }

    public abstract void setRowText(String str);
    public String getRowText() { return mRowText; }

    public ViewResolveFlowIssueSelectionRowBinding(Object obj, View view, ImageView icon, ImageView iconBackground, TextView label) {
        // No observed local fields are reserved, so the row reacts only to its two setters.
        super(obj, view, 0);
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.label = label;
    }

  @NonNull
  public static ViewResolveFlowIssueSelectionRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResolveFlowIssueSelectionRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The one-argument overload inflates with no parent and without attaching.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_resolve_flow_issue_selection_row, root, attachToRoot);
  }

  public static ViewResolveFlowIssueSelectionRowBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
