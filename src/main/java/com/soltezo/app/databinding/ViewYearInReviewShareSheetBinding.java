/*
 * Binds the year-in-review share sheet layout, exposing its close button and preview image, plus
 * the preview bitmap, visibility flag and close callback that subclasses set through the abstract
 * setters. Instances come from the static inflate and bind helpers, which hand the work to
 * DataBindingUtil with the view_year_in_review_share_sheet layout.
 */
package com.soltezo.app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ViewYearInReviewShareSheetBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView shareImageViewPreview;

    public Bitmap mShareImagePreview;
    public boolean mIsVisible;
    public Function0<Unit> mOnCloseCallback;

    public ViewYearInReviewShareSheetBinding(Object _bindingComponent, View _root, ImageView closeButton,
                                             ImageView shareImageViewPreview) {
        // Zero is passed as the local field count, so the base class tracks no observable fields
        // for this layout.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.shareImageViewPreview = shareImageViewPreview;
    }

    public abstract void setShareImagePreview(Bitmap shareImagePreview);

    public abstract void setIsVisible(boolean isVisible);

    public abstract void setOnCloseCallback(Function0<Unit> onCloseCallback);

  @NonNull
  public static ViewYearInReviewShareSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root view is returned detached and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYearInReviewShareSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class registered for this layout id and casts it to this
    // type.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_year_in_review_share_sheet, root, attachToRoot);
  }

  public static ViewYearInReviewShareSheetBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
