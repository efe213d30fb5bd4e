/*
 * Declares the binding type for the player controls layout, with no view fields and no variables.
 * The static methods inflate the layout or bind an existing view through DataBindingUtil and
 * return it typed as this class.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBrandStoryHeaderExoplayerControlsBinding extends ViewDataBinding {
    /**
     * Passes the count of observable local fields straight to ViewDataBinding, which sizes its
     * field listener array from it.
     */
    public ViewBrandStoryHeaderExoplayerControlsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

  @NonNull
  public static ViewBrandStoryHeaderExoplayerControlsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandStoryHeaderExoplayerControlsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_brand_story_header_exoplayer_controls, root, attachToRoot);
  }

  public static ViewBrandStoryHeaderExoplayerControlsBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
