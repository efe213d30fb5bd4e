/*
 * Declares the data-binding shape for an issue resolution header. It has three included child
 * bindings (quantity editor, product images, item status) and variables for the issue model, item
 * count, edit visibility, edit-click callback and background style. The setters are abstract, and
 * the getters simply return the stored fields.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.resolve.model.ResolveFlowIssueObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ViewResolveCenterIssueResolutionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ViewResolveMerchantStoreEditQuantityBinding editQuantity;
    @NonNull
    public final ViewResolveProductImagesBinding images;
    /**
     * Until the matching setters run, these fields hold the Java defaults: false, null and 0.
     */
    public boolean mIsEditVisible;
    public ResolveFlowIssueObject mModel;
    public int mNumOfItems;
    public Function0<Unit> mOnEditClickCallback;
    public boolean mUseSolidBackgroundColor;
    @NonNull
    public final ViewResolveMerchantStoreItemStatusBinding statusText;

    public abstract void setIsEditVisible(boolean isEditVisible);
    public boolean getIsEditVisible() { return mIsEditVisible; }

    /**
     * Unlike the other variables, isFinalItem has no field or getter in this class.
     */
    public abstract void setIsFinalItem(boolean isFinalItem);

    public abstract void setModel(ResolveFlowIssueObject resolveFlowIssueObject);
    public ResolveFlowIssueObject getModel() { return mModel; }

    public abstract void setNumOfItems(int numOfItems);
    public int getNumOfItems() { return mNumOfItems; }

    /**
     * Takes com.soltezo.app.generated.callback.Function0, not the kotlin Function0 type of
     * mOnEditClickCallback.
     */
    public abstract void setOnEditClickCallback(com.soltezo.app.generated.callback.Function0 function0);
    /**
     * Casts the stored field to the callback type that the setter takes.
     */
    public com.soltezo.app.generated.callback.Function0 getOnEditClickCallback() { return (com.soltezo.app.generated.callback.Function0) mOnEditClickCallback; }

    public abstract void setUseSolidBackgroundColor(boolean useSolidBackgroundColor);
    public boolean getUseSolidBackgroundColor() { return mUseSolidBackgroundColor; }

    public ViewResolveCenterIssueResolutionHeaderBinding(Object obj, View view, ViewResolveMerchantStoreEditQuantityBinding viewResolveMerchantStoreEditQuantityBinding, ViewResolveProductImagesBinding viewResolveProductImagesBinding, ViewResolveMerchantStoreItemStatusBinding viewResolveMerchantStoreItemStatusBinding) {
        // Reserves three observed local fields alongside the three child bindings assigned below.
        super(obj, view, 3);
        this.editQuantity = viewResolveMerchantStoreEditQuantityBinding;
        this.images = viewResolveProductImagesBinding;
        this.statusText = viewResolveMerchantStoreItemStatusBinding;
    }

  @NonNull
  public static ViewResolveCenterIssueResolutionHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResolveCenterIssueResolutionHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Both inflate overloads go through DataBindingUtil, which uses the default binding component;
    // the one-argument form inflates detached.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_resolve_center_issue_resolution_header, root, attachToRoot);
  }

  public static ViewResolveCenterIssueResolutionHeaderBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
