/*
 * Abstract binding for a copy row with a label TextView, a value TextView and a copy ImageView. It
 * has two string variables and a two-string callback for the copy action. The setters are
 * abstract; each getter returns the field its setter last stored.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ViewResolveMerchantOrderInfoCopyRowBinding extends ViewDataBinding {
    public String mLabelString;

    /**
     * The concrete binding calls this with the value string first and the label string second when
     * the copy image is clicked.
     */
    public Function2<String, String, Unit> mOnCopyClicked;

    public String mValueString;

    @NonNull
    public final ImageView copyIv;

    @NonNull
    public final TextView labelTv;

    @NonNull
    public final TextView valueTv;

    public ViewResolveMerchantOrderInfoCopyRowBinding(Object _bindingComponent, View _root,
        ImageView copyIv, TextView labelTv, TextView valueTv) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.copyIv = copyIv;
        this.labelTv = labelTv;
        this.valueTv = valueTv;
    }

    public abstract void setLabelString(String labelString);
    public String getLabelString() { return mLabelString; }

    /**
     * Callers must pass a FragmentResolveMerchantOrderInfoBindingImpl.Function2Impl, even though
     * the stored field is typed as any Function2.
     */
    public abstract void setOnCopyClicked(
        FragmentResolveMerchantOrderInfoBindingImpl.Function2Impl onCopyClicked);

    public abstract void setValueString(String valueString);
    public String getValueString() { return mValueString; }

  @NonNull
  public static ViewResolveMerchantOrderInfoCopyRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResolveMerchantOrderInfoCopyRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.inflate, which applies the default DataBindingComponent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_resolve_merchant_order_info_copy_row, root, attachToRoot);
  }

  public static ViewResolveMerchantOrderInfoCopyRowBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
