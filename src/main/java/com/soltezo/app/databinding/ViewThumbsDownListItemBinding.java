package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.orderInfo.thumbsDown.ThumbsDownReasonUiState;

/**
 * Base binding for one thumbs-down reason row. setItem supplies the selection state and reason
 * shown in title.
 */
public abstract class ViewThumbsDownListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  public ThumbsDownReasonUiState mItem;

  public ViewThumbsDownListItemBinding(Object _bindingComponent, View _root, TextView title) {
    // Passes 0 because no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.title = title;
  }

  public abstract void setItem(ThumbsDownReasonUiState item);
}
