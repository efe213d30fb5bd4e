/*
 * Binds two material buttons inside a constraint layout to two media items and a page-settings
 * object, and sends their clicks to an action handler held by the page settings. Each typed setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits, then refreshes only the views whose inputs changed. Clicks reach
 * _internalCallbackOnClick through two listener objects created with source ids 1 and 2. That
 * method reads the button and settings fields when the click happens, so a click between a setter
 * call and the rebind already sees the new value.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DiscoverContainerButtonContainerBindingImpl extends DiscoverContainerButtonContainerBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback78;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback77;

    public DiscoverContainerButtonContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views under root and stores them in a three-slot array (0 root layout, 1 bt1,
        // 2 bt2), with no include or id tables, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DiscoverContainerButtonContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // View tags are cleared after lookup, and the root tag is then set so the root view maps
        // back to this binding.
        this.bt1.setTag(null);
        this.bt2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback77 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; hasPendingBindings reports true until that bind has run.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than OR-ing it in. 0x8 alone is enough because every
                // refresh mask (0x9, 0xa, 0xc) includes it, and attaching the listeners checks
                // only 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock guards mDirtyFlags against setters running alongside executeBindings, which
        // clears the bits. Any set bit means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        // The field is written before the flag is set, so the pass that consumes the flag reads
        // the new value. Several setter calls made before the rebind merge into one pass.
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with this variable's id, then schedules the rebind.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setButton2(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Button2) {
        this.mButton2 = Button2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setButton1(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Button1) {
        this.mButton1 = Button1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 button2 = mButton2;
        com.soltezo.app.discover.repositories.model.TextMapV2 button2TextMap = null;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 button1 = mButton1;
        java.lang.String button1TextMapPrimaryText = null;
        int pageSettingsItemsHorizontalMargin = 0;
        com.soltezo.app.discover.repositories.model.TextMapV2 button1TextMap = null;
        java.lang.String button2TextMapPrimaryText = null;
        com.soltezo.app.discover.repositories.model.DiscoverText textMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText button1TextMapPrimary2 = null;

        // Example: after only setButton2, dirtyFlags is 0x2. Then 0x2 & 0xa is nonzero while 0x9,
        // 0xc and 0x8 give zero, so only bt2's text is refreshed.
        if ((dirtyFlags & 0x9L) != 0) {



                if (pageSettings != null) {
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // Walks button2 → textMap → primary → text. Any null link leaves the text null,
                // and setText is then called with null.
                if (button2 != null) {
                    // read button2.textMap
                    button2TextMap = button2.getTextMap();
                }


                if (button2TextMap != null) {
                    // read button2.textMap.primary
                    textMapPrimary = button2TextMap.getPrimary();
                }


                if (textMapPrimary != null) {
                    // read button2.textMap.primary.text
                    button2TextMapPrimaryText = textMapPrimary.getText();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // The same walk for button1; any null link again leaves its text null.
                if (button1 != null) {
                    // read button1.textMap
                    button1TextMap = button1.getTextMap();
                }


                if (button1TextMap != null) {
                    // read button1.textMap.primary
                    button1TextMapPrimary2 = button1TextMap.getPrimary();
                }


                if (button1TextMapPrimary2 != null) {
                    // read button1.textMap.primary.text
                    button1TextMapPrimaryText = button1TextMapPrimary2.getText();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setGoneIfNull receives the button1 item itself rather than its text, so bt1's
            // visibility depends on whether the item is set.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.bt1, button1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bt1, button1TextMapPrimaryText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only in a full-refresh pass; later setter calls leave them in
            // place.
            this.bt1.setOnClickListener(mCallback77);
            this.bt2.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bt2, button2TextMapPrimaryText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // When page settings are null, the margin passed is the default 0.
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is the id each listener was created with: 2 for bt2 and 1 for bt1. Any other id
        // falls through and does nothing.
        switch(sourceId) {
            case 2: {
                com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 button2 = mButton2;
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
                // pageSettings != null
                boolean pageSettingsJavaLangObjectNull = false;
                // pageSettings.actionHandlerV2 != null
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                // button2 != null
                boolean button2JavaLangObjectNull = false;
                // button2.actionMap != null
                boolean button2ActionMapJavaLangObjectNull = false;
                // pageSettings.actionHandlerV2
                kotlin.jvm.functions.Function1<com.soltezo.app.discover.repositories.model.DiscoverActionV2, kotlin.Unit> pageSettingsActionHandlerV2 = null;

                // Each link is checked in order: the settings, their actionHandlerV2, the item,
                // then its actionMap. If any is null, the click is dropped silently. The primary
                // action itself is passed on without its own null check.
                pageSettingsJavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsJavaLangObjectNull) {


                    pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettingsActionHandlerV2) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                        button2JavaLangObjectNull = (button2) != (null);
                        if (button2JavaLangObjectNull) {


                            button2ActionMapJavaLangObjectNull = (button2.getActionMap()) != (null);
                            if (button2ActionMapJavaLangObjectNull) {



                                pageSettingsActionHandlerV2.invoke(button2.getActionMap().getPrimary());
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 button1 = mButton1;
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
                // pageSettings.actionHandlerV2
                kotlin.jvm.functions.Function1<com.soltezo.app.discover.repositories.model.DiscoverActionV2, kotlin.Unit> pageSettingsActionHandlerV2 = null;
                // button1.actionMap.primary
                com.soltezo.app.discover.repositories.model.DiscoverActionV2 button1ActionMapPrimary = null;
                // pageSettings != null
                boolean pageSettingsJavaLangObjectNull = false;
                // pageSettings.actionHandlerV2 != null
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                // button1 != null
                boolean button1JavaLangObjectNull = false;
                // button1.actionMap != null
                boolean button1ActionMapJavaLangObjectNull = false;
                // button1.actionMap
                com.soltezo.app.discover.repositories.model.ActionMapV2 button1ActionMap = null;


                // Applies the same null-check chain as case 2 to mButton1, keeping the action map
                // and its primary action in locals before invoking the handler.
                pageSettingsJavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsJavaLangObjectNull) {


                    pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettingsActionHandlerV2) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                        button1JavaLangObjectNull = (button1) != (null);
                        if (button1JavaLangObjectNull) {


                            button1ActionMapJavaLangObjectNull = (button1.getActionMap()) != (null);
                            if (button1ActionMapJavaLangObjectNull) {


                                button1ActionMap = button1.getActionMap();

                                button1ActionMapPrimary = button1ActionMap.getPrimary();



                                pageSettingsActionHandlerV2.invoke(button1ActionMapPrimary);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so these variables can only be set through the typed
        // setters.
        return false;
    }
}
