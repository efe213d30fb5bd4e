/*
 * Turns inflated views of four layouts into their binding objects. getDataBinder looks up the
 * layout id in INTERNAL_LAYOUT_ID_LOOKUP to get a local index from 1 to 4, then checks that the
 * root view's tag names the expected layout. It collects child views with mapBindings, builds the
 * matching binding and clears the view tags. Finally it stores the binding on the root under
 * R.id.dataBinding and schedules a full refresh. Layouts missing from the table return null.
 */
package com.soltezo.app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;
import com.soltezo.app.ui.databinding.ToastErrorMessageBindingImpl;
import com.soltezo.app.ui.databinding.ViewCdsConfirmationPopupBindingImpl;
import com.soltezo.app.ui.databinding.ViewCdsMultipleOptionsPopupBindingImpl;
import com.soltezo.app.ui.databinding.ViewLoveDialogFeedbackPopupBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and a result of 0
   * means this mapper does not handle the layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_error_message, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cds_confirmation_popup, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cds_multiple_options_popup, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_love_dialog_feedback_popup, 4);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the data binding library's base adapters mapper as a dependency, so its registrations
    // are consulted alongside these four layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_cds_confirmation_popup yields 2, while a layout not in the table
    // yields 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is required because the tag string is what confirms which layout variant was
      // inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; a view inflated from any other variant fails the check and
          // an IllegalArgumentException reports the tag it received.
          if ("layout/toast_error_message_0".equals(tag)) {
            // 4 is the number of view slots for this layout; the constructor arguments pick slots
            // 0 to 3 by index and cast each to its widget type.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null,
                ToastErrorMessageBindingImpl.sViewsWithIds);
            ToastErrorMessageBindingImpl binding = new ToastErrorMessageBindingImpl(component, view,
                (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1]);
            // Every dirty bit is set before the tags are cleared and invalidateAll schedules the
            // first refresh.
            binding.mDirtyFlags = -1L;
            binding.customToastContainer.setTag(null);
            binding.extraInfoTv.setTag(null);
            binding.messageTv.setTag(null);
            // Storing the binding on the root lets later lookups for this view return the same
            // binding instead of building another.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for toast_error_message is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_cds_confirmation_popup_0".equals(tag)) {
            // This layout has 12 slots; slot 11 is not passed to the constructor, so it is
            // collected but not exposed through a constructor argument.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 12, null,
                ViewCdsConfirmationPopupBindingImpl.sViewsWithIds);
            ViewCdsConfirmationPopupBindingImpl binding = new ViewCdsConfirmationPopupBindingImpl(component, view,
                (TextView) bindings[4], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (TextView) bindings[8], (LottieAnimationView) bindings[5],
                (TextView) bindings[7], (MaterialButton) bindings[10], (MaterialButton) bindings[9],
                (ConstraintLayout) bindings[0], (TextView) bindings[6]);
            binding.mDirtyFlags = -1L;
            binding.alertMessageTv.setTag(null);
            binding.contentLayout.setTag(null);
            binding.iconIv.setTag(null);
            binding.largeImageIv.setTag(null);
            binding.linkTv.setTag(null);
            binding.lottieView.setTag(null);
            binding.messageTv.setTag(null);
            binding.negativeButton.setTag(null);
            binding.positiveButton.setTag(null);
            binding.rootLayout.setTag(null);
            binding.titleTv.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_cds_confirmation_popup is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_cds_multiple_options_popup_0".equals(tag)) {
            // Ten slots, and all of them, 0 through 9, are passed to the constructor.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 10, null,
                ViewCdsMultipleOptionsPopupBindingImpl.sViewsWithIds);
            ViewCdsMultipleOptionsPopupBindingImpl binding = new ViewCdsMultipleOptionsPopupBindingImpl(component,
                view, (TextView) bindings[4], (ConstraintLayout) bindings[9], (MaterialButton) bindings[5],
                (MaterialButton) bindings[8], (AppCompatImageView) bindings[1], (TextView) bindings[3],
                (ConstraintLayout) bindings[0], (MaterialButton) bindings[6], (MaterialButton) bindings[7],
                (TextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            binding.actionableMessageTv.setTag(null);
            binding.firstButton.setTag(null);
            binding.fourthButton.setTag(null);
            binding.iconIv.setTag(null);
            binding.messageTv.setTag(null);
            binding.rootLayout.setTag(null);
            binding.secondButton.setTag(null);
            binding.thirdButton.setTag(null);
            binding.titleTv.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_cds_multiple_options_popup is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_love_dialog_feedback_popup_0".equals(tag)) {
            // Eight slots, but only slots 0 and 3 to 7 go to the constructor, and only the root's
            // tag is cleared afterwards.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 8, null,
                ViewLoveDialogFeedbackPopupBindingImpl.sViewsWithIds);
            ViewLoveDialogFeedbackPopupBindingImpl binding = new ViewLoveDialogFeedbackPopupBindingImpl(component,
                view, (AppCompatEditText) bindings[5], (TextView) bindings[4], (MaterialButton) bindings[7],
                (MaterialButton) bindings[6], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_love_dialog_feedback_popup is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array yields null without checking any tag.
    if(views.length == 0) {
      return null;
    }
    // No binding is built from several root views: a known layout still needs a tagged first view,
    // yet even then the result is null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return androidx.databinding.DataBinderMapperImpl.layoutIdOfTag(tag, INTERNAL_LAYOUT_ID_LOOKUP);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return androidx.databinding.DataBinderMapperImpl.brIdName(localId);
  }
}
