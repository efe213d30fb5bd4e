/*
 * Declares the data-binding shape for a general info item: an icon ImageView and TextViews for
 * title, description, email and website. It holds one ResolveGeneralInfoItem variable whose setter
 * is left to a concrete binding. The inflate overloads and bind obtain that concrete instance from
 * the data-binding runtime.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.items.ResolveGeneralInfoItem;

public abstract class ViewResolveGeneralInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final TextView emailTv;
    @NonNull
    public final ImageView iconIv;
    /**
     * Null until setItem stores a value; getItem returns the field as is.
     */
    public ResolveGeneralInfoItem mItem;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView websiteTv;

    public abstract void setItem(ResolveGeneralInfoItem resolveGeneralInfoItem);
    public ResolveGeneralInfoItem getItem() { return mItem; }

    public ViewResolveGeneralInfoItemBinding(Object obj, View view, TextView descriptionTv, TextView emailTv, ImageView iconIv, TextView titleTv, TextView websiteTv) {
        // No observed local fields are reserved, and the five views are assigned straight from the
        // constructor arguments.
        super(obj, view, 0);
        this.descriptionTv = descriptionTv;
        this.emailTv = emailTv;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.websiteTv = websiteTv;
    }

  @NonNull
  public static ViewResolveGeneralInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates through the default binding component; attaching depends on attachToRoot.
    return ViewDataBinding.<ViewResolveGeneralInfoItemBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_general_info_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveGeneralInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewResolveGeneralInfoItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
