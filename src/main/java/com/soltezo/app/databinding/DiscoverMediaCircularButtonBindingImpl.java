/*
 * Binds a media item and page settings to a circular button layout. The item supplies the icon URL
 * and the primary text. The settings supply the text color and the horizontal margin. Both the
 * circle image and the text forward taps to the page's action handler. Setters set dirty bits (1
 * settings, 2 media, 8 full rebind) and request a rebind. executeBindings uses mask 9 for
 * settings-driven views and mask 10 for media-driven views, so each change redoes only its own
 * views.
 */
package com.soltezo.app.databinding;

import android.os.Build.VERSION;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.R;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.ActionMapV2;
import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.ImageMapV2;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverMediaCircularButtonBindingImpl extends DiscoverMediaCircularButtonBinding implements OnClickListener.Listener {

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * mCallback73 (source 1) serves the circle image and mCallback74 (source 2) serves the primary
     * text.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback74;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback73;

    public DiscoverMediaCircularButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in the array: 0 root layout, 1 circle button, 2 icon, 3 primary text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped from the layout so they can be passed to the base constructor.
    private DiscoverMediaCircularButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView)bindings[1], (ImageView)bindings[2], (TextView)bindings[3]);
        this.ivCircleButton.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.setRootTag(root);
        this.mCallback74 = new OnClickListener(this, 2);
        this.mCallback73 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is the only bit that attaches the click listeners, so the first pass must see
            // it.
            this.mDirtyFlags = 8L;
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
        // Id 50 routes to setMedia and 64 to setPageSettings. Any other id returns false.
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
            // Bit 2 falls in mask 10, which refreshes the icon, its content description and the
            // text.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(50);
        this.requestRebind();
    }

    @Override
    public void setPageSettings(@Nullable final DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            // Bit 1 falls in mask 9, which refreshes the margin and the text color.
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
            // A setter that runs during this pass leaves its bit for the next pass.
            this.mDirtyFlags = 0L;
        }

        DiscoverPageSettings pageSettings = this.mPageSettings;
        DiscoverMediaItemV2 discoverMediaItemV2 = this.mMedia;
        int genericItemMargin = 0;
        // Nonzero for flags 1 or 8. Flags 2 alone gives 0 and leaves margin and color untouched.
        long dirtyFlags_4 = dirtyFlags & 9L;
        boolean integer = false;
        int tvPrimaryTextAndroidColorTextPrimary = 0;
        if (dirtyFlags_4 != 0L) {
            if (pageSettings != null) {
                integer = pageSettings.getLightBackground();
                genericItemMargin = pageSettings.getItemsHorizontalMargin();
            }

            // After negation, integer is true on a dark background. Example: lightBackground false
            // gives integer true and white text. With null settings, integer also ends true, which
            // gives white text and a margin of 0.
            integer = !integer;
            if (dirtyFlags_4 != 0L) {
                if (integer) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            tvPrimaryTextAndroidColorTextPrimary = ViewDataBinding.getColorFromResource(this.tvPrimaryText, integer ? R.color.white : R.color.text_primary);
        }

        // Nonzero for flags 2 or 8. A null item, map or entry leaves the text and the URL null.
        long dirtyFlags_5 = dirtyFlags & 10L;
        String textMapPrimaryText = null;
        String actionMapPrimaryImageUrl = null;
        if (dirtyFlags_5 != 0L) {
            TextMapV2 textMap = null;
            ImageMapV2 imageMap = null;
            if (discoverMediaItemV2 != null) {
                textMap = discoverMediaItemV2.getTextMap();
                imageMap = discoverMediaItemV2.getImageMap();
            }

            DiscoverText discoverTextPrimary = null;
            ProductImage imageMapPrimary = null;
            if (textMap != null) {
                discoverTextPrimary = textMap.getPrimary();
            }

            if (imageMap != null) {
                imageMapPrimary = imageMap.getPrimary();
            }

            if (discoverTextPrimary != null) {
                textMapPrimaryText = discoverTextPrimary.getText();
            }

            if (imageMapPrimary != null) {
                actionMapPrimaryImageUrl = imageMapPrimary.getUrl();
            }
        }

        if ((8L & dirtyFlags) != 0L) {
            // Attached only on a full rebind because the listener objects never change. Each view
            // gets its own source id.
            BindingAdaptersKt.onClickWithHaptic(this.ivCircleButton, this.mCallback73, false);
            BindingAdaptersKt.onClickWithHaptic(this.tvPrimaryText, this.mCallback74, false);
        }

        if ((dirtyFlags & 10L) != 0L) {
            if (VERSION.SDK_INT >= 4) {
                // The icon's content description reuses the primary text.
                this.ivIcon.setContentDescription(textMapPrimaryText);
            }

            BindingAdaptersKt.loadDiscoverImage(this.ivIcon, actionMapPrimaryImageUrl, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.tvPrimaryText, textMapPrimaryText);
        }

        if ((dirtyFlags & 9L) != 0L) {
            // Margin and color come from the same settings block, so they always update together.
            BindingAdaptersKt.setDiscoverPageMargin(genericItemMargin, this.mboundView0);
            this.tvPrimaryText.setTextColor(tvPrimaryTextAndroidColorTextPrimary);
        }

    }

    @Override
    public void _internalCallbackOnClick(final int sourceId) {
        // Both source ids follow the same steps. They read the current item and settings, then
        // pass the primary action to the handler only when settings, handler, item and action map
        // are all non-null.
        switch (sourceId) {
            case 1:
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
                break;
            case 2:
                DiscoverMediaItemV2 itemV2_1 = this.mMedia;
                DiscoverPageSettings pageSettings_1 = this.mPageSettings;
                Function1<DiscoverActionV2, Unit> function1ActionHandlerV2_1 = null;
                if (pageSettings_1 != null) {
                    function1ActionHandlerV2_1 = pageSettings_1.getActionHandlerV2();
                    if (function1ActionHandlerV2_1 != null && itemV2_1 != null) {
                        ActionMapV2 actionMap = itemV2_1.getActionMap();
                        if (actionMap != null) {
                            function1ActionHandlerV2_1.invoke(actionMap.getPrimary());
                        }
                    }
                }
        }

    }
}
