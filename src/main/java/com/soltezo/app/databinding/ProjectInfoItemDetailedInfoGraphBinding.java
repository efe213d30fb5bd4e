/*
 * Gives typed access to the views of a detailed info row: an MPAndroidChart line chart and five
 * text views under a ConstraintLayout root. inflate builds the view tree and hands its root to
 * bind, which finds each child by id. The resulting object only holds references and binds no
 * data.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

public final class ProjectInfoItemDetailedInfoGraphBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView valuesTv;

  public ProjectInfoItemDetailedInfoGraphBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LineChart chart, @NonNull final TextView labelTv,
      @NonNull final TextView primaryText, @NonNull final TextView secondaryText,
      @NonNull final TextView tertiaryText, @NonNull final TextView valuesTv) {
    this.rootView = rootView;
    this.chart = chart;
    this.labelTv = labelTv;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.valuesTv = valuesTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectInfoItemDetailedInfoGraphBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException. Each child is
    // looked up by id under that root, and findViewById yields null for an id the layout lacks.
    return new ProjectInfoItemDetailedInfoGraphBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.chart), rootView.findViewById(com.soltezo.app.R.id.labelTv), rootView.findViewById(com.soltezo.app.R.id.primaryText), rootView.findViewById(com.soltezo.app.R.id.secondaryText), rootView.findViewById(com.soltezo.app.R.id.tertiaryText), rootView.findViewById(com.soltezo.app.R.id.valuesTv));
  }

  @NonNull
  public static ProjectInfoItemDetailedInfoGraphBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoItemDetailedInfoGraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root rather than the parent, which
    // is what bind needs. The parent, if given, still supplies layout params.
    View root = inflater.inflate(com.soltezo.app.R.layout.project_info_item_detailed_info_graph, parent, false);
    // The view is attached by hand so the attach option still works. A true attachToParent with a
    // null parent throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
