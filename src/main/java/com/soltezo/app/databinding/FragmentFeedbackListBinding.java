/*
 * Abstract data-binding holder for the fragment_feedback_list layout, with typed references to
 * five views and a slot for a FeedbackListViewModel. The static inflate and bind methods go
 * through DataBindingUtil, which returns the concrete subclass that implements setViewModel.
 * Callers inflate or bind first and then hand the view model to setViewModel.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.orderInfo.feedback.FeedbackListViewModel;

public abstract class FragmentFeedbackListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeIv;
    @NonNull
    public final RecyclerView feedbackItemsRv;
    @NonNull
    public final TextView reportIncorrectInfoTv;
    @NonNull
    public final TextView routePermissionToInvestigateTv;
    @NonNull
    public final MaterialButton submitFeedbackBtn;
    /**
     * Java leaves this null until something assigns it, and the abstract setter below is the entry
     * point for supplying a view model.
     */
    public FeedbackListViewModel mViewModel;

    public FragmentFeedbackListBinding(Object _bindingComponent, View _root,
            AppCompatImageView closeIv, RecyclerView feedbackItemsRv,
            TextView reportIncorrectInfoTv, TextView routePermissionToInvestigateTv,
            MaterialButton submitFeedbackBtn) {
        // The 1 is the count of observable local fields the base class reserves listener slots for
        // in this layout.
        super(_bindingComponent, _root, 1);
        this.closeIv = closeIv;
        this.feedbackItemsRv = feedbackItemsRv;
        this.reportIncorrectInfoTv = reportIncorrectInfoTv;
        this.routePermissionToInvestigateTv = routePermissionToInvestigateTv;
        this.submitFeedbackBtn = submitFeedbackBtn;
    }

    public abstract void setViewModel(FeedbackListViewModel viewModel);

  @NonNull
  public static FragmentFeedbackListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passing a null parent with attach false gives a detached hierarchy with no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The generic result type is inferred from this method's return type, so a layout tied to a
    // different binding class fails with ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_feedback_list, root, attachToRoot);
  }

  public static FragmentFeedbackListBinding bind(@NonNull View view) {
    // Wraps views that were already inflated from this layout instead of inflating new ones.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
