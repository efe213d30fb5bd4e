/*
 * Abstract data-binding holder for fragment_mock_data_source and its MockDataSourceViewModel. It
 * exposes three SwitchMaterial toggles and two RecyclerViews of options, each list sitting beside
 * a matching switch. Static factories inflate or bind through DataBindingUtil, whose concrete
 * subclass implements setViewModel. getViewModel reads the stored field.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.soltezo.app.ui.profile.dev.MockDataSourceViewModel;

public abstract class FragmentMockDataSourceBinding extends ViewDataBinding {
    @NonNull
    public final SwitchMaterial armorPiercerMockDataSourceSwitch;
    /**
     * Paired with the switch above; there is no options list for the carbon switch.
     */
    @NonNull
    public final RecyclerView armorPiercerMockOptions;
    @NonNull
    public final SwitchMaterial carbonMockDataSourceSwitch;
    @NonNull
    public final SwitchMaterial trackingMockDataSourceSwitch;
    @NonNull
    public final RecyclerView trackingMockOptions;
    /**
     * Null until something assigns it.
     */
    public MockDataSourceViewModel mViewModel;

    public FragmentMockDataSourceBinding(Object _bindingComponent, View _root,
            SwitchMaterial armorPiercerMockDataSourceSwitch,
            RecyclerView armorPiercerMockOptions, SwitchMaterial carbonMockDataSourceSwitch,
            SwitchMaterial trackingMockDataSourceSwitch, RecyclerView trackingMockOptions) {
        // Three observable local fields get listener slots in the base class.
        super(_bindingComponent, _root, 3);
        this.armorPiercerMockDataSourceSwitch = armorPiercerMockDataSourceSwitch;
        this.armorPiercerMockOptions = armorPiercerMockOptions;
        this.carbonMockDataSourceSwitch = carbonMockDataSourceSwitch;
        this.trackingMockDataSourceSwitch = trackingMockDataSourceSwitch;
        this.trackingMockOptions = trackingMockOptions;
    }

    public abstract void setViewModel(MockDataSourceViewModel viewModel);
    /**
     * Returns the field as stored, null before any assignment.
     */
    public MockDataSourceViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentMockDataSourceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMockDataSourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Type is inferred from the return type, so the layout must correspond to this binding class.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_mock_data_source, root, attachToRoot);
  }

  public static FragmentMockDataSourceBinding bind(@NonNull View view) {
    // Binds existing views instead of inflating new ones.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
