/*
 * Declares the data-bound thumbs-down reason row: one title TextView and a ThumbsDownReasonUiState
 * item that the subclass setter stores and binds. inflate and bind defer to DataBindingUtil, which
 * returns the binding class for view_thumbs_down_list_item.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.orderInfo.thumbsDown.ThumbsDownReasonUiState;

public abstract class ViewThumbsDownListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Holds the last item given to setItem. No getter is declared, so subclasses read the field
   * directly.
   */
  public ThumbsDownReasonUiState mItem;

  public ViewThumbsDownListItemBinding(Object _bindingComponent, View _root, TextView title) {
    super(_bindingComponent, _root, 0);
    this.title = title;
  }

  public abstract void setItem(ThumbsDownReasonUiState item);

  @NonNull
  public static ViewThumbsDownListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThumbsDownListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_thumbs_down_list_item, root, attachToRoot);
  }

  public static ViewThumbsDownListItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
