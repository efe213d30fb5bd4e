/*
 * Abstract data-binding holder for the custom share sheet layout. For each share target it keeps a
 * label, usually a visibility Group and an icon, plus the included order share sheet and a
 * CustomShareSheetViewModel slot. The concrete subclass, created through DataBindingUtil by
 * inflate or bind, supplies setViewModel and the binding logic. This class only stores the views
 * handed to its constructor and exposes them as public final fields.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.CustomShareSheetViewModel;

public abstract class FragmentCustomShareSheetBinding extends ViewDataBinding {

    public static final int initialized = 0;

    /**
     * Public view model slot. The abstract setViewModel is the setter that subclasses must
     * provide, and this class itself never reads the field.
     */
    public CustomShareSheetViewModel mViewModel;
    @NonNull
    public final TextView androidMessagesOption;
    /**
     * Each share target pairs its label with a Group, which in ConstraintLayout lets one
     * visibility change show or hide all the views it references together.
     */
    @NonNull
    public final Group androidMessagesOptionGroup;
    @NonNull
    public final ImageView androidMessagesOptionIcon;
    @NonNull
    public final TextView copyLinkOption;
    @NonNull
    public final Group copyLinkOptionGroup;
    @NonNull
    public final TextView facebookMessengerOption;
    @NonNull
    public final Group facebookMessengerOptionGroup;
    @NonNull
    public final ImageView facebookMessengerOptionIcon;
    @NonNull
    public final TextView gmailOption;
    @NonNull
    public final Group gmailOptionGroup;
    @NonNull
    public final ImageView gmailOptionIcon;
    @NonNull
    public final TextView instagramOption;
    @NonNull
    public final Group instagramOptionGroup;
    @NonNull
    public final ImageView instagramOptionIcon;
    @NonNull
    public final TextView moreOption;
    /**
     * Binding of an included layout, so that layout's own views are reached through this object
     * rather than as fields here.
     */
    @NonNull
    public final ViewOrderShareSheetBinding orderShareSheetView;
    @NonNull
    public final TextView samsungMessagesOption;
    @NonNull
    public final Group samsungMessagesOptionGroup;
    @NonNull
    public final ImageView samsungMessagesOptionIcon;
    @NonNull
    public final TextView saveToPhotosOption;
    @NonNull
    public final Group saveToPhotosOptionGroup;
    @NonNull
    public final TextView snapchatOption;
    @NonNull
    public final Group snapchatOptionGroup;
    @NonNull
    public final ImageView snapchatOptionIcon;
    @NonNull
    public final TextView verizonMessagesOption;
    @NonNull
    public final Group verizonMessagesOptionGroup;
    @NonNull
    public final ImageView verizonMessagesOptionIcon;
    @NonNull
    public final TextView whatsAppOption;
    @NonNull
    public final Group whatsAppOptionGroup;
    @NonNull
    public final ImageView whatsAppOptionIcon;

    /**
     * Parameters are stored in the order given. Most targets bring a label, a group and an icon;
     * copyLinkOption and saveToPhotosOption have no icon, and moreOption has neither group nor
     * icon.
     */
    public FragmentCustomShareSheetBinding(Object bindingComponent, View root, TextView androidMessagesOption, Group androidMessagesOptionGroup,
            ImageView androidMessagesOptionIcon, TextView copyLinkOption, Group copyLinkOptionGroup, TextView facebookMessengerOption, Group facebookMessengerOptionGroup,
            ImageView facebookMessengerOptionIcon, TextView gmailOption, Group gmailOptionGroup, ImageView gmailOptionIcon,
            TextView instagramOption, Group instagramOptionGroup, ImageView instagramOptionIcon,
            TextView moreOption, ViewOrderShareSheetBinding orderShareSheetView, TextView samsungMessagesOption, Group samsungMessagesOptionGroup,
            ImageView samsungMessagesOptionIcon, TextView saveToPhotosOption, Group saveToPhotosOptionGroup, TextView snapchatOption,
            Group snapchatOptionGroup, ImageView snapchatOptionIcon, TextView verizonMessagesOption, Group verizonMessagesOptionGroup,
            ImageView verizonMessagesOptionIcon, TextView whatsAppOption, Group whatsAppOptionGroup, ImageView whatsAppOptionIcon) {
        // The third argument is the ViewDataBinding local field count, reserving two observable
        // slots for the subclass.
        super(bindingComponent, root, 2);
        this.androidMessagesOption = androidMessagesOption;
        this.androidMessagesOptionGroup = androidMessagesOptionGroup;
        this.androidMessagesOptionIcon = androidMessagesOptionIcon;
        this.copyLinkOption = copyLinkOption;
        this.copyLinkOptionGroup = copyLinkOptionGroup;
        this.facebookMessengerOption = facebookMessengerOption;
        this.facebookMessengerOptionGroup = facebookMessengerOptionGroup;
        this.facebookMessengerOptionIcon = facebookMessengerOptionIcon;
        this.gmailOption = gmailOption;
        this.gmailOptionGroup = gmailOptionGroup;
        this.gmailOptionIcon = gmailOptionIcon;
        this.instagramOption = instagramOption;
        this.instagramOptionGroup = instagramOptionGroup;
        this.instagramOptionIcon = instagramOptionIcon;
        this.moreOption = moreOption;
        this.orderShareSheetView = orderShareSheetView;
        this.samsungMessagesOption = samsungMessagesOption;
        this.samsungMessagesOptionGroup = samsungMessagesOptionGroup;
        this.samsungMessagesOptionIcon = samsungMessagesOptionIcon;
        this.saveToPhotosOption = saveToPhotosOption;
        this.saveToPhotosOptionGroup = saveToPhotosOptionGroup;
        this.snapchatOption = snapchatOption;
        this.snapchatOptionGroup = snapchatOptionGroup;
        this.snapchatOptionIcon = snapchatOptionIcon;
        this.verizonMessagesOption = verizonMessagesOption;
        this.verizonMessagesOptionGroup = verizonMessagesOptionGroup;
        this.verizonMessagesOptionIcon = verizonMessagesOptionIcon;
        this.whatsAppOption = whatsAppOption;
        this.whatsAppOptionGroup = whatsAppOptionGroup;
        this.whatsAppOptionIcon = whatsAppOptionIcon;
    }

    /**
     * Declared here so callers holding this abstract type can hand over the view model without
     * knowing the concrete subclass.
     */
    public abstract void setViewModel(@Nullable CustomShareSheetViewModel customShareSheetViewModel);

  @NonNull
  public static FragmentCustomShareSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unlike the view-binding classes, attachToRoot is passed straight through to DataBindingUtil,
   * which also chooses the concrete subclass for the layout.
   */
  @NonNull
  public static FragmentCustomShareSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_custom_share_sheet, root, attachToRoot);
  }

  /**
   * DataBindingUtil.bind resolves the binding from the view, and the generic result is cast to
   * this type without a check.
   */
  public static FragmentCustomShareSheetBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
