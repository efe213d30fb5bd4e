/*
 * Exposes six views of a tooltip layout as final fields: two ConstraintLayouts, two text views and
 * two arrow images. It carries no variables, so the caller sets text and visibility directly on
 * the fields.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TooltipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final ConstraintLayout titleCl;
    @NonNull
    public final ImageView tooltipArrowIv;
    @NonNull
    public final ConstraintLayout tooltipCl;
    @NonNull
    public final TextView tooltipDescriptionTv;
    @NonNull
    public final TextView tooltipTitleTv;

    /**
     * Parameters arrive in alphabetical order of field name, and the subclass passes its mapped
     * views in that same order. Two ImageViews and two TextViews share types, so swapping a pair
     * would compile but bind the wrong view.
     */
    public TooltipBinding(Object _bindingComponent, View _root, ImageView arrowIv,
                             ConstraintLayout titleCl, ImageView tooltipArrowIv,
                             ConstraintLayout tooltipCl, TextView tooltipDescriptionTv,
                             TextView tooltipTitleTv) {
        super(_bindingComponent, _root, 0);
        this.arrowIv = arrowIv;
        this.titleCl = titleCl;
        this.tooltipArrowIv = tooltipArrowIv;
        this.tooltipCl = tooltipCl;
        this.tooltipDescriptionTv = tooltipDescriptionTv;
        this.tooltipTitleTv = tooltipTitleTv;
    }

  @NonNull
  public static TooltipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Goes through the library so the binding class registered for this layout is built and
    // returned as this type.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.tooltip, root, attachToRoot);
  }

  public static TooltipBinding bind(@NonNull View view) {
    // Returns the binding already stored on the view, or builds one. The view must be the root of
    // the tooltip layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
