/*
 * Binds a discover media item to a layout with a title, a subtitle and a primary action button,
 * and sends button clicks to the page's action handler. Setters store the item or page settings,
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose inputs changed. Bit 1 marks page settings, bit 2 the media item
 * and bit 4 a full rebind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.ActionMapV2;
import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverMediaCenteredTextItemBindingImpl extends DiscoverMediaCenteredTextItemBinding implements OnClickListener.Listener {

    /**
     * Bits of pending changes. The constructor's invalidateAll replaces the starting -1 with 4, so
     * the first pass runs as a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback51;

    public DiscoverMediaCenteredTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root ConstraintLayout, 1 the title, 2 the
        // subtitle and 3 the button, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped from the layout so they can be passed to the base constructor.
    private DiscoverMediaCenteredTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.btActionPrimary.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which has only one click target
        // here and ignores the id.
        this.mCallback51 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any narrower bits, since 4 alone already makes
            // every block in executeBindings run.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 50 routes to setMedia and 64 to setPageSettings. Any other id returns false, so the
        // caller can tell the variable is not part of this layout.
        if (50 == variableId) {
            this.setMedia((DiscoverMediaItemV2)variable);
        } else if (64 == variableId) {
            this.setPageSettings((DiscoverPageSettings)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setMedia(@Nullable final DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Bit 2 falls in the 6 mask, so a new item refreshes all three texts but does not
            // reattach the click listener.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(50);
        this.requestRebind();
    }

    @Override
    public void setPageSettings(@Nullable final DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            // No mask in executeBindings tests bit 1. Page settings matter only because the click
            // handler reads the stored field.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(64);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under one lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            this.mDirtyFlags = 0L;
        }

        DiscoverMediaItemV2 discoverMediaItemV2 = this.mMedia;
        // Nonzero when the item changed or a full rebind is pending. For example, flags 2 gives 2
        // and flags 4 gives 4, while flags 1 gives 0 and skips the texts.
        long dirtyFlags_2 = dirtyFlags & 6L;
        String actionTitle = null;
        String textMapPrimaryText = null;
        String textMapSecondaryText = null;
        if (dirtyFlags_2 != 0L) {
            TextMapV2 textMap = null;
            ActionMapV2 actionMap = null;
            if (discoverMediaItemV2 != null) {
                textMap = discoverMediaItemV2.getTextMap();
                actionMap = discoverMediaItemV2.getActionMap();
            }

            DiscoverText discoverTextPrimary = null;
            DiscoverText discoverTextSecondary = null;
            if (textMap != null) {
                discoverTextPrimary = textMap.getPrimary();
                discoverTextSecondary = textMap.getSecondary();
            }

            DiscoverActionV2 discoverActionV2Primary = null;
            if (actionMap != null) {
                discoverActionV2Primary = actionMap.getPrimary();
            }

            if (discoverTextPrimary != null) {
                textMapPrimaryText = discoverTextPrimary.getText();
            }

            if (discoverTextSecondary != null) {
                textMapSecondaryText = discoverTextSecondary.getText();
            }

            if (discoverActionV2Primary != null) {
                actionTitle = discoverActionV2Primary.getTitle();
            }
        }

        if (dirtyFlags_2 != 0L) {
            // Each view gets its string twice, as text and through setGoneIfNull. The string is
            // null whenever the item, its map or the entry is missing.
            TextViewBindingAdapter.setText(this.btActionPrimary, actionTitle);
            BindingAdaptersKt.setGoneIfNull(this.btActionPrimary, actionTitle);
            TextViewBindingAdapter.setText(this.tvSubtitle, textMapSecondaryText);
            BindingAdaptersKt.setGoneIfNull(this.tvSubtitle, textMapSecondaryText);
            TextViewBindingAdapter.setText(this.tvTitle, textMapPrimaryText);
            BindingAdaptersKt.setGoneIfNull(this.tvTitle, textMapPrimaryText);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.btActionPrimary.setOnClickListener(this.mCallback51);
        }

    }

    @Override
    public void _internalCallbackOnClick(final int sourceId) {
        // Item and settings are read at click time, not taken from the last bind. The primary
        // action is passed on only when settings, handler, item and action map are all non-null;
        // the result of getPrimary is passed without a null check.
        DiscoverMediaItemV2 itemV2 = this.mMedia;
        DiscoverPageSettings pageSettings = this.mPageSettings;
        Function1<DiscoverActionV2, Unit> function1ActionHandlerV2 = null;
        if (pageSettings != null) {
            function1ActionHandlerV2 = pageSettings.getActionHandlerV2();
            if (function1ActionHandlerV2 != null && itemV2 != null) {
                ActionMapV2 actionMap = itemV2.getActionMap();
                if (actionMap != null) {
                    function1ActionHandlerV2.invoke(actionMap.getPrimary());
                }
            }
        }
    }
}
