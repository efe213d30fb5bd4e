/*
 * Exposes the views of the fragment_map_v2 layout as typed final fields, and holds the
 * MapV2ViewModel that an implementing class binds to them. A caller gets an instance from one of
 * the inflate methods, or attaches one to an already inflated view with bind, and then hands over
 * the model through setViewModel. getViewModel returns whatever was last stored in mViewModel.
 * Every view reference is passed in already resolved by the constructor, so the fields are
 * assigned once and never reassigned.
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
import com.soltezo.app.ui.mapv2.MapV2ViewModel;

public abstract class FragmentMapV2Binding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView bottomSheet;

  @NonNull
  public final ConstraintLayout disconnectedAccountPopup;

  @NonNull
  public final View drawerDim;

  @NonNull
  public final ToggleButton imagebuttonViewMode;

  @NonNull
  public final ViewPager2 mapCards;

  @NonNull
  public final ComposeView mapEngageComposable;

  @NonNull
  public final MapView mapViewV2;

  @NonNull
  public final ConstraintLayout mapViewV2ConstraintLayout;

  @NonNull
  public final ComposeView protectPromptPopup;

  /**
   * This holds the binding object of an included layout rather than a View, so the popup's own
   * views are reached through that object's fields.
   */
  @NonNull
  public final ViewDisconnectedAccountPopupBinding reconnectInclude;

  @NonNull
  public final ConstraintLayout tooltipIv;

  /**
   * This is null until a model is supplied, which is why getViewModel is marked nullable and
   * callers must handle that case.
   */
  public MapV2ViewModel mViewModel;

  @Nullable
  public MapV2ViewModel getViewModel() {
    return mViewModel;
  }

  public FragmentMapV2Binding(Object _bindingComponent, View _root,
      FragmentContainerView bottomSheet, ConstraintLayout disconnectedAccountPopup, View drawerDim,
      ToggleButton imagebuttonViewMode, ViewPager2 mapCards, ComposeView mapEngageComposable,
      MapView mapViewV2, ConstraintLayout mapViewV2ConstraintLayout, ComposeView protectPromptPopup,
      ViewDisconnectedAccountPopupBinding reconnectInclude, ConstraintLayout tooltipIv) {
    // The count passed to ViewDataBinding is the number of observable local fields this binding
    // can register listeners on; here it is two.
    super(_bindingComponent, _root, 2);
    this.bottomSheet = bottomSheet;
    this.disconnectedAccountPopup = disconnectedAccountPopup;
    this.drawerDim = drawerDim;
    this.imagebuttonViewMode = imagebuttonViewMode;
    this.mapCards = mapCards;
    this.mapEngageComposable = mapEngageComposable;
    this.mapViewV2 = mapViewV2;
    this.mapViewV2ConstraintLayout = mapViewV2ConstraintLayout;
    this.protectPromptPopup = protectPromptPopup;
    this.reconnectInclude = reconnectInclude;
    this.tooltipIv = tooltipIv;
  }

  /**
   * This is left abstract so the implementing class decides which bound expressions to mark dirty
   * when the model changes.
   */
  public abstract void setViewModel(MapV2ViewModel viewModel);

  /**
   * Inflates fragment_map_v2 through ViewDataBinding.inflateInternal with the default binding
   * component. When attachToRoot is false, the parent only supplies layout parameters and the view
   * is not added to it.
   */
  @NonNull
  public static FragmentMapV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMapV2Binding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_map_v2, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null parent and false means the returned root has no parent and no parent-derived
   * layout parameters.
   */
  @NonNull
  public static FragmentMapV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * DataBindingUtil.bind returns the binding already tagged on the view, or creates one for a view
   * inflated from this layout.
   */
  public static FragmentMapV2Binding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
