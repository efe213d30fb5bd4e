package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Two text views driven by the isMulti, subtitleText and titleText variables. Each setter is left
 * to the subclass.
 */
public abstract class ViewResolveMerchantStoreItemStatusBinding extends ViewDataBinding {
    public boolean mIsMulti;

    public String mSubtitleText;

    public String mTitleText;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView updatedTv;

    public ViewResolveMerchantStoreItemStatusBinding(Object _bindingComponent, View _root,
        TextView statusTv, TextView updatedTv) {
        // 0 means no local fields are observed.
        super(0, _root, _bindingComponent);
        this.statusTv = statusTv;
        this.updatedTv = updatedTv;
    }

    public abstract void setIsMulti(boolean isMulti);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setTitleText(String titleText);
}
