package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.ResolveTitle;

/**
 * Holds the two text views of the title/subtitle layout and its ResolveTitle model. The concrete
 * binding implements setModel.
 */
public abstract class ViewResolveMerchantStoreTitleAndSubtitleBinding extends ViewDataBinding {
    public ResolveTitle mModel;
  public ViewResolveMerchantStoreTitleAndSubtitleBinding(Object _bindingComponent, View _root
        , TextView subtitleTv
        , TextView titleTv
        ) {
      // A count of 0: this layout has no observable fields to listen to.
      super(0, _root, _bindingComponent);
  this.subtitleTv = subtitleTv;
  this.titleTv = titleTv;
  }
  public abstract void setModel(ResolveTitle Model);
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final TextView titleTv;
}
