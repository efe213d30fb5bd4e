/*
 * Exposes the 35 views of an onboarding menu layout as final fields, with no bound variables and
 * no methods beyond the inflate and bind factories. The views fall into four groups. Each group
 * has an entry layout with texts and a switch, plus a matching complete layout with its own
 * description. Callers read and change the fields directly.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Nothing here ties a group's entry layout to its complete layout. Choosing which one is visible
 * is left to the code that holds the binding.
 */
public abstract class VariableOnboardingV3MenuBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout amazonCl;
    @NonNull
    public final ConstraintLayout amazonCompleteCl;
    @NonNull
    public final TextView amazonCompleteDescriptionTv;
    @NonNull
    public final TextView amazonDescriptionTv;
    /**
     * One of four SwitchMaterial fields, one per group. The class listens to none of them, so any
     * change listener must be set by the caller.
     */
    @NonNull
    public final SwitchMaterial amazonStatusS;
    @NonNull
    public final TextView amazonTv;
    /**
     * The only text view that belongs to none of the four groups.
     */
    @NonNull
    public final TextView completeTv;
    /**
     * Declared as plain View, so only View methods are available without a cast. The same holds
     * for the three other divider fields.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerAmazonComplete;
    @NonNull
    public final View dividerLocation;
    @NonNull
    public final View dividerLocationComplete;
    /**
     * The location group has an entry layout with text, description, progress bar and switch, and
     * a complete layout with its own description. Two dividers are named after it.
     */
    @NonNull
    public final ConstraintLayout locationCl;
    @NonNull
    public final ConstraintLayout locationCompleteCl;
    @NonNull
    public final TextView locationCompleteDescriptionTv;
    @NonNull
    public final TextView locationDescriptionTv;
    /**
     * Three groups have a progress bar beside their switch. The group whose fields are listed
     * first has none, so code looping over groups cannot assume every group has one.
     */
    @NonNull
    public final ProgressBar locationPb;
    @NonNull
    public final SwitchMaterial locationStatusS;
    @NonNull
    public final TextView locationTv;
    /**
     * The order updates group mirrors the location group: entry layout, description, progress bar,
     * switch and text, plus a complete layout with one description.
     */
    @NonNull
    public final ConstraintLayout orderUpdatesCl;
    @NonNull
    public final ConstraintLayout orderUpdatesCompleteCl;
    @NonNull
    public final TextView orderUpdatesCompleteDescriptionTv;
    @NonNull
    public final TextView orderUpdatesDescriptionTv;
    @NonNull
    public final ProgressBar orderUpdatesPb;
    @NonNull
    public final SwitchMaterial orderUpdatesStatusS;
    @NonNull
    public final TextView orderUpdatesTv;
    /**
     * The smart tracking group has the most views of the four.
     */
    @NonNull
    public final ConstraintLayout smartTrackingCl;
    @NonNull
    public final ConstraintLayout smartTrackingCompleteCl;
    @NonNull
    public final TextView smartTrackingCompleteDescriptionTv;
    /**
     * Only the smart tracking complete layout carries its own progress bar, status image and
     * status text; the other complete layouts hold just a description.
     */
    @NonNull
    public final ProgressBar smartTrackingCompletePb;
    @NonNull
    public final ImageView smartTrackingCompleteStatusIv;
    @NonNull
    public final TextView smartTrackingCompleteStatusTv;
    @NonNull
    public final TextView smartTrackingDescriptionTv;
    @NonNull
    public final ProgressBar smartTrackingPb;
    @NonNull
    public final SwitchMaterial smartTrackingStatusS;
    @NonNull
    public final TextView smartTrackingTv;

    /**
     * Parameters follow the alphabetical order of the field names and are stored in that order, so
     * a subclass must pass its mapped views in exactly this order. Many neighbours share a type,
     * such as the eight ConstraintLayouts, fourteen TextViews or four dividers, so a swapped pair
     * compiles and binds the wrong view.
     */
    public VariableOnboardingV3MenuBinding(Object _bindingComponent, View _root,
                                              ConstraintLayout amazonCl, ConstraintLayout amazonCompleteCl,
                                              TextView amazonCompleteDescriptionTv, TextView amazonDescriptionTv,
                                              SwitchMaterial amazonStatusS, TextView amazonTv, TextView completeTv,
                                              View divider, View dividerAmazonComplete, View dividerLocation,
                                              View dividerLocationComplete, ConstraintLayout locationCl,
                                              ConstraintLayout locationCompleteCl,
                                              TextView locationCompleteDescriptionTv,
                                              TextView locationDescriptionTv, ProgressBar locationPb,
                                              SwitchMaterial locationStatusS, TextView locationTv,
                                              ConstraintLayout orderUpdatesCl,
                                              ConstraintLayout orderUpdatesCompleteCl,
                                              TextView orderUpdatesCompleteDescriptionTv,
                                              TextView orderUpdatesDescriptionTv, ProgressBar orderUpdatesPb,
                                              SwitchMaterial orderUpdatesStatusS, TextView orderUpdatesTv,
                                              ConstraintLayout smartTrackingCl,
                                              ConstraintLayout smartTrackingCompleteCl,
                                              TextView smartTrackingCompleteDescriptionTv,
                                              ProgressBar smartTrackingCompletePb,
                                              ImageView smartTrackingCompleteStatusIv,
                                              TextView smartTrackingCompleteStatusTv,
                                              TextView smartTrackingDescriptionTv, ProgressBar smartTrackingPb,
                                              SwitchMaterial smartTrackingStatusS, TextView smartTrackingTv) {
        // Zero observable fields means changes reach these views only through direct calls on the
        // fields.
        super(_bindingComponent, _root, 0);
        this.amazonCl = amazonCl;
        this.amazonCompleteCl = amazonCompleteCl;
        this.amazonCompleteDescriptionTv = amazonCompleteDescriptionTv;
        this.amazonDescriptionTv = amazonDescriptionTv;
        this.amazonStatusS = amazonStatusS;
        this.amazonTv = amazonTv;
        this.completeTv = completeTv;
        this.divider = divider;
        this.dividerAmazonComplete = dividerAmazonComplete;
        this.dividerLocation = dividerLocation;
        this.dividerLocationComplete = dividerLocationComplete;
        this.locationCl = locationCl;
        this.locationCompleteCl = locationCompleteCl;
        this.locationCompleteDescriptionTv = locationCompleteDescriptionTv;
        this.locationDescriptionTv = locationDescriptionTv;
        this.locationPb = locationPb;
        this.locationStatusS = locationStatusS;
        this.locationTv = locationTv;
        this.orderUpdatesCl = orderUpdatesCl;
        this.orderUpdatesCompleteCl = orderUpdatesCompleteCl;
        this.orderUpdatesCompleteDescriptionTv = orderUpdatesCompleteDescriptionTv;
        this.orderUpdatesDescriptionTv = orderUpdatesDescriptionTv;
        this.orderUpdatesPb = orderUpdatesPb;
        this.orderUpdatesStatusS = orderUpdatesStatusS;
        this.orderUpdatesTv = orderUpdatesTv;
        this.smartTrackingCl = smartTrackingCl;
        this.smartTrackingCompleteCl = smartTrackingCompleteCl;
        this.smartTrackingCompleteDescriptionTv = smartTrackingCompleteDescriptionTv;
        this.smartTrackingCompletePb = smartTrackingCompletePb;
        this.smartTrackingCompleteStatusIv = smartTrackingCompleteStatusIv;
        this.smartTrackingCompleteStatusTv = smartTrackingCompleteStatusTv;
        this.smartTrackingDescriptionTv = smartTrackingDescriptionTv;
        this.smartTrackingPb = smartTrackingPb;
        this.smartTrackingStatusS = smartTrackingStatusS;
        this.smartTrackingTv = smartTrackingTv;
    }

  @NonNull
  public static VariableOnboardingV3MenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariableOnboardingV3MenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Goes through the library so the binding class registered for this layout is built and
    // returned as this type.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.variable_onboarding_v3_menu, root, attachToRoot);
  }

  public static VariableOnboardingV3MenuBinding bind(@NonNull View view) {
    // Returns the binding already stored on the view if there is one, otherwise builds it. The
    // view must be the root of this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
