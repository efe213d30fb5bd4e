/*
 * Declares the views and variables shared by the grouped topic layout's binding. It holds ten view
 * references fixed at construction and five variables: container, medias, page settings, a
 * verified flag and a main media height. Each variable has a plain getter here and an abstract
 * setter that the subclass implements. Static helpers either inflate the layout or wrap a view
 * that already exists.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

import java.util.ArrayList;
import java.util.List;

public abstract class DiscoverContainerGroupedTopicBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivMain;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final CircularImageView ivTertiary;
    @NonNull
    public final ImageView ivThird;
    /**
     * Only the first four entries are used by the subclass, for the main image and three smaller
     * tiles. A null list is handled there as if it were empty.
     */
    public List<DiscoverMediaItemV2> mMedias;
    public DiscoverPageSettings mPageSettings;
    public DiscoverContainerItemV2 mContainer;
    public boolean mIsVerified;
    /**
     * This value goes straight to setDiscoverHeight for ivMain and stays at the int default of 0
     * until its setter is called.
     */
    public int mMainMediaHeight;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView tvPrimaryText;
    @NonNull
    public final TextView tvSecondaryText;
    @NonNull
    public final TextView tvTertiaryText;

    public abstract void setContainer(DiscoverContainerItemV2 container);
    public DiscoverContainerItemV2 getContainer() { return mContainer; }
    public abstract void setIsVerified(boolean isVerified);
    public boolean getIsVerified() { return mIsVerified; }
    public abstract void setMainMediaHeight(int mainMediaHeight);
    public int getMainMediaHeight() { return mMainMediaHeight; }
    public abstract void setMedias(List<DiscoverMediaItemV2> medias);
    public List<DiscoverMediaItemV2> getMedias() { return mMedias; }
    public abstract void setPageSettings(DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

    public DiscoverContainerGroupedTopicBinding(Object bindingComponent, View root, View bottomSpacer, ImageView ivFirst, ImageView ivMain, ImageView ivSecond, CircularImageView ivTertiary, ImageView ivThird, TextView textView28, TextView tvPrimaryText, TextView tvSecondaryText, TextView tvTertiaryText) {
        // Passing 0 tells ViewDataBinding there are no observable fields to track, which is why
        // the subclass's onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.bottomSpacer = bottomSpacer;
        this.ivFirst = ivFirst;
        this.ivMain = ivMain;
        this.ivSecond = ivSecond;
        this.ivTertiary = ivTertiary;
        this.ivThird = ivThird;
        this.textView28 = textView28;
        this.tvPrimaryText = tvPrimaryText;
        this.tvSecondaryText = tvSecondaryText;
        this.tvTertiaryText = tvTertiaryText;
    }

  @NonNull
  public static DiscoverContainerGroupedTopicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerGroupedTopicBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_grouped_topic, root, attachToRoot);
  }

  public static DiscoverContainerGroupedTopicBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from the matching layout, instead of inflating a new
    // one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
