/*
 * Declares the views of the profile collections screen, namely a RecyclerView, a
 * SwipeRefreshLayout, toolbar buttons, the name text and a drop-shadow view, plus a nullable
 * CollectionsProfileViewModel. setViewModel is abstract, and getViewModel returns the stored
 * field. inflate uses DataBindingUtil with the fragment_profile_collections layout, and bind
 * returns the binding for a view already inflated from it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltezo.app.ui.profile.CollectionsProfileViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentProfileCollectionsBinding extends ViewDataBinding {
    public final static int clinit;

    static {
        clinit = 0;
    }

    @NonNull
    public final ImageButton myCO2OffsetButton;
    @NonNull
    public final View profileToolbarDropShadow;
    @NonNull
    public final FrameLayout rightIconsOptions;
    @NonNull
    public final RecyclerView rvCollections;
    @NonNull
    public final ImageButton settingsBtn;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView topBarNameTv;
    @Nullable
    public CollectionsProfileViewModel mViewModel;

    public FragmentProfileCollectionsBinding(Object bindingComponent, View root, ImageButton myCO2OffsetButton, View profileToolbarDropShadow, FrameLayout rightIconsOptions, RecyclerView rvCollections, ImageButton settingsBtn, SwipeRefreshLayout swipeRefreshLayout, TextView topBarNameTv) {
        // Reserves one observed local field slot for the subclass.
        super(bindingComponent, root, 1);

        this.myCO2OffsetButton = myCO2OffsetButton;
        this.profileToolbarDropShadow = profileToolbarDropShadow;
        this.rightIconsOptions = rightIconsOptions;
        this.rvCollections = rvCollections;
        this.settingsBtn = settingsBtn;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topBarNameTv = topBarNameTv;
    }

    public abstract void setViewModel(@Nullable CollectionsProfileViewModel ViewModel);
    /**
     * Returns null until a view model has been set.
     */
    public CollectionsProfileViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentProfileCollectionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCollectionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate uses the default binding component and adds the view to root only
    // when attachToRoot is true.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_profile_collections, root, attachToRoot);
  }

  public static FragmentProfileCollectionsBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
