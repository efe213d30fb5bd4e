/*
 * Abstract data-binding holder for the fragment_map layout and its MapViewModel. It exposes a
 * Mapbox MapView, a ViewPager2 of cards, a bottom-sheet fragment container, ComposeView hosts for
 * Compose content, a dim overlay, a view-mode toggle and popups. The popup views include the
 * binding of a reconnect section. Inflation goes through the base class's internal helper with the
 * default binding component, while bind uses DataBindingUtil. The concrete subclass implements
 * setViewModel.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mapbox.maps.MapView;
import com.soltezo.app.ui.map.ui.MapViewModel;

public abstract class FragmentMapBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView bottomSheet;
    @NonNull
    public final ConstraintLayout disconnectedAccountPopup;
    /**
     * A plain View with no content of its own, typed only as View, so only generic View properties
     * such as visibility and alpha apply.
     */
    @NonNull
    public final View drawerDim;
    @NonNull
    public final ToggleButton imagebuttonViewMode;
    @NonNull
    public final ViewPager2 mapCards;
    @NonNull
    public final ComposeView mapEngageComposable;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ConstraintLayout mapViewConstraintLayout;
    @NonNull
    public final ComposeView protectPromptPopup;
    /**
     * Typed as ViewDisconnectedAccountPopupBinding rather than a View, so callers reach that
     * section's content through this object's own members.
     */
    @NonNull
    public final ViewDisconnectedAccountPopupBinding reconnectInclude;
    @NonNull
    public final ComposeView subscriptionBadge;
    @NonNull
    public final ConstraintLayout tooltipIv;
    public MapViewModel mViewModel;

    /**
     * Marked Nullable because mViewModel stays null until something assigns it, so callers must
     * check before use.
     */
    @Nullable
    public MapViewModel getViewModel() {
      return mViewModel;
    }

    public FragmentMapBinding(Object _bindingComponent, View _root,
            FragmentContainerView bottomSheet, ConstraintLayout disconnectedAccountPopup,
            View drawerDim, ToggleButton imagebuttonViewMode, ViewPager2 mapCards,
            ComposeView mapEngageComposable, MapView mapView,
            ConstraintLayout mapViewConstraintLayout, ComposeView protectPromptPopup,
            ViewDisconnectedAccountPopupBinding reconnectInclude, ComposeView subscriptionBadge,
            ConstraintLayout tooltipIv) {
        // Two observable local fields get listener slots for this layout.
        super(_bindingComponent, _root, 2);
        this.bottomSheet = bottomSheet;
        this.disconnectedAccountPopup = disconnectedAccountPopup;
        this.drawerDim = drawerDim;
        this.imagebuttonViewMode = imagebuttonViewMode;
        this.mapCards = mapCards;
        this.mapEngageComposable = mapEngageComposable;
        this.mapView = mapView;
        this.mapViewConstraintLayout = mapViewConstraintLayout;
        this.protectPromptPopup = protectPromptPopup;
        this.reconnectInclude = reconnectInclude;
        this.subscriptionBadge = subscriptionBadge;
        this.tooltipIv = tooltipIv;
    }

    public abstract void setViewModel(MapViewModel viewModel);

  @NonNull
  public static FragmentMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Calls the protected base-class inflater directly, supplying DataBindingUtil's default
    // component so the binding component is set the same way as in the other factories.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_map, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates to the three-argument overload above with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
