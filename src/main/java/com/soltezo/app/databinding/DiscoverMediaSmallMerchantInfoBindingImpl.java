/*
 * Binds a small merchant-info row to one media item. The logo image, two text lines and an action
 * button are filled from the item's image, text and action maps, and clicks on three of those
 * views go to the page settings' action handler. Each setter stores its variable and raises a bit
 * in mDirtyFlags; executeBindings later reads and clears those bits to decide which views to
 * refresh. Page settings are never read while binding; they are looked up only when a click
 * arrives, so changing them alters what a click does without touching any view. The listener
 * objects are created once in the constructor and attached only on a full invalidation.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverMediaSmallMerchantInfoBindingImpl extends DiscoverMediaSmallMerchantInfoBinding implements OnClickListener.Listener {

    // listeners
    public final OnClickListener mCallback41;
    public final OnClickListener mCallback42;
    public final OnClickListener mCallback40;

    /**
     * mapBindings collects the layout's five bound views into an array indexed 0 to 4, which the
     * private constructor then unpacks into fields.
     */
    public DiscoverMediaSmallMerchantInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DiscoverMediaSmallMerchantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout at index 0 is not handed to the parent constructor and gets no
        // field; it is only untagged below.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each mapped view's tag is reset to null once the view is held in a field.
        this.actionButton.setTag(null);
        this.ivLogo.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 3);
        mCallback40 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything: executeBindings tests 0x6 for the data-driven
                // views and 0x4 alone for the listeners, so this one bit triggers both. Assigning
                // instead of OR-ing drops any pending 0x1 or 0x2 bit, which 0x4 already covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings resets the flags to 0, so this turns false only
     * after a binding pass has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 is tested by no mask in executeBindings, so the rebind requested here changes no
     * view; new settings take effect only because _internalCallbackOnClick reads mPageSettings at
     * click time.
     */
    public void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies inside the 0x6 mask but outside 0x4: with flags 0x2, 0x2 & 0x6 = 0x2 refreshes
     * the texts, logo and button title, while 0x2 & 0x4 = 0 leaves the listeners as they are.
     */
    public void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a setter that runs
        // during this pass raises its bit for the next pass instead of having it wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMediaTextMapPrimaryText = null;
        java.lang.String dataMediaImageMapPrimaryUrl = null;
        com.soltezo.app.tracker.model.order.ProductImage dataMediaImageMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverActionV2 dataMediaActionMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText dataMediaTextMapSecondary = null;
        java.lang.String stringValueOf = null;
        java.lang.String dataMediaActionMapPrimaryTitle = null;
        // The media reference is read once into a local, so every read below works on the same
        // item.
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        com.soltezo.app.discover.repositories.model.DiscoverText dataMediaTextMapPrimary = null;
        java.lang.String dataMediaTextMapSecondaryText = null;
        com.soltezo.app.discover.repositories.model.TextMapV2 dataMediaTextMap = null;
        com.soltezo.app.discover.repositories.model.ImageMapV2 dataMediaImageMap = null;
        com.soltezo.app.discover.repositories.model.ActionMapV2 dataMediaActionMap = null;

        // Runs when media changed (0x2) or on full invalidation (0x4). Each level of the media,
        // map, entry and text chain is null-checked, and a missing level leaves every value
        // beneath it null; for example media with no textMap leaves both text strings null, and
        // both text views then receive null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (media != null) {
                    // read media.textMap
                    dataMediaTextMap = media.getTextMap();
                    // read media.imageMap
                    dataMediaImageMap = media.getImageMap();
                    // read media.actionMap
                    dataMediaActionMap = media.getActionMap();
                }


                if (dataMediaTextMap != null) {
                    // read media.textMap.primary
                    dataMediaTextMapPrimary = dataMediaTextMap.getPrimary();
                    // read media.textMap.secondary
                    dataMediaTextMapSecondary = dataMediaTextMap.getSecondary();
                }
                if (dataMediaImageMap != null) {
                    // read media.imageMap.primary
                    dataMediaImageMapPrimary = dataMediaImageMap.getPrimary();
                }
                if (dataMediaActionMap != null) {
                    // read media.actionMap.primary
                    dataMediaActionMapPrimary = dataMediaActionMap.getPrimary();
                }


                if (dataMediaTextMapPrimary != null) {
                    // read media.textMap.primary.text
                    dataMediaTextMapPrimaryText = dataMediaTextMapPrimary.getText();
                }
                if (dataMediaTextMapSecondary != null) {
                    // read media.textMap.secondary.text
                    dataMediaTextMapSecondaryText = dataMediaTextMapSecondary.getText();
                }
                if (dataMediaImageMapPrimary != null) {
                    // read media.imageMap.primary.url
                    dataMediaImageMapPrimaryUrl = dataMediaImageMapPrimary.getUrl();
                }
                if (dataMediaActionMapPrimary != null) {
                    // read media.actionMap.primary.title
                    dataMediaActionMapPrimaryTitle = dataMediaActionMapPrimary.getTitle();
                }


                // toUpperCase() with no argument follows the device's default locale, so a primary
                // text of "Cafe" becomes "CAFE"; without a primary text the value stays null.
                if (dataMediaTextMapPrimaryText != null) {
                    // read (media.textMap.primary.text).toUpperCase()
                    stringValueOf = (dataMediaTextMapPrimaryText).toUpperCase();
                }
        }
        // Repeats the 0x6 test to apply the values computed above; when the branch is skipped,
        // each view keeps what it showed before instead of being cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            // The button's text and its setGoneIfNull check both use the primary action's title,
            // so an item without a primary action passes null to both calls.
            TextViewBindingAdapter.setText(this.actionButton, dataMediaActionMapPrimaryTitle);
            BindingAdaptersKt.setGoneIfNull(this.actionButton, dataMediaActionMapPrimaryTitle);
            // The logo gets the image URL plus the upper-cased primary text as its third argument;
            // either may be null.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.ivLogo, dataMediaImageMapPrimaryUrl, stringValueOf);
            BindingAdaptersKt.setGoneIfNull(this.tvPrimary, dataMediaTextMapPrimaryText);
            TextViewBindingAdapter.setText(this.tvPrimary, dataMediaTextMapPrimaryText);
            BindingAdaptersKt.setGoneIfNull(this.tvSecondary, dataMediaTextMapSecondaryText);
            TextViewBindingAdapter.setText(this.tvSecondary, dataMediaTextMapSecondaryText);
        }
        // The callback objects never change, so they are attached only on full invalidation and
        // not on every media update.
        if ((dirtyFlags & 0x4L) != 0) {

            // The action button's click is wired through onClickWithHaptic with mCallback41, while
            // the logo and primary text use a plain setOnClickListener.
            com.soltezo.app.ui.discover.BindingAdaptersKt.onClickWithHaptic(this.actionButton, this.mCallback41, false);
            this.ivLogo.setOnClickListener(mCallback40);
            this.tvPrimary.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        switch(sourceId) {
            // Action button: hands media.actionMap.primary to the page settings' actionHandlerV2.
            // The settings, the handler, the media and the actionMap are each null-checked and the
            // click is dropped if any is missing, but the primary entry itself is not checked, so
            // the handler can receive null.
            case 2: {
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                boolean pageSettingsActionHandlerV2JavaLangObjectNull1 = false;
                boolean pageSettingsActionHandlerV2JavaLangObjectNull2 = false;
                // pageSettings.actionHandlerV2
                Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV21 = null;
                // media.actionMap.primary
                com.soltezo.app.discover.repositories.model.DiscoverActionV2 mediaActionMapPrimary = null;
                com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap = null;
                com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;

                pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                    pageSettingsActionHandlerV21 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull2 = (pageSettingsActionHandlerV21) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull2) {


                        pageSettingsActionHandlerV2JavaLangObjectNull1 = (media) != (null);
                        if (pageSettingsActionHandlerV2JavaLangObjectNull1) {


                            mediaActionMap = media.getActionMap();

                            // The first flag variable is reused for the actionMap check; its
                            // earlier value was already consumed by the outer if.
                            pageSettingsActionHandlerV2JavaLangObjectNull = (mediaActionMap) != (null);
                            if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                                mediaActionMapPrimary = mediaActionMap.getPrimary();


                                // inline call
                                kotlin.Unit pageSettingsActionHandlerV2Unit = pageSettingsActionHandlerV21.invoke(mediaActionMapPrimary);
                            }
                        }
                    }
                }
                break;
            }
            // Primary text: the same chain of checks as case 2, but the handler receives
            // media.actionMap.secondary, which may also be null.
            case 3: {
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                boolean pageSettingsActionHandlerV2JavaLangObjectNull1 = false;
                boolean pageSettingsActionHandlerV2JavaLangObjectNull2 = false;
                // pageSettings.actionHandlerV2
                Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV21 = null;
                // media.actionMap.secondary
                com.soltezo.app.discover.repositories.model.DiscoverActionV2 mediaActionMapSecondary = null;
                com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap = null;
                com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;

                pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                    pageSettingsActionHandlerV21 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull2 = (pageSettingsActionHandlerV21) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull2) {


                        pageSettingsActionHandlerV2JavaLangObjectNull1 = (media) != (null);
                        if (pageSettingsActionHandlerV2JavaLangObjectNull1) {


                            mediaActionMap = media.getActionMap();

                            pageSettingsActionHandlerV2JavaLangObjectNull = (mediaActionMap) != (null);
                            if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                                mediaActionMapSecondary = mediaActionMap.getSecondary();


                                // inline call
                                kotlin.Unit pageSettingsActionHandlerV2Unit = pageSettingsActionHandlerV21.invoke(mediaActionMapSecondary);
                            }
                        }
                    }
                }
                break;
            }
            // Logo: identical to case 3, so a logo tap and a primary-text tap both pass the
            // secondary action, and only the action button passes the primary one.
            case 1: {
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                boolean pageSettingsActionHandlerV2JavaLangObjectNull1 = false;
                boolean pageSettingsActionHandlerV2JavaLangObjectNull2 = false;
                // pageSettings.actionHandlerV2
                Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV21 = null;
                // media.actionMap.secondary
                com.soltezo.app.discover.repositories.model.DiscoverActionV2 mediaActionMapSecondary = null;
                com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap = null;
                com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;

                pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                    pageSettingsActionHandlerV21 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull2 = (pageSettingsActionHandlerV21) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull2) {


                        pageSettingsActionHandlerV2JavaLangObjectNull1 = (media) != (null);
                        if (pageSettingsActionHandlerV2JavaLangObjectNull1) {


                            mediaActionMap = media.getActionMap();

                            pageSettingsActionHandlerV2JavaLangObjectNull = (mediaActionMap) != (null);
                            if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                                mediaActionMapSecondary = mediaActionMap.getSecondary();


                                // inline call
                                kotlin.Unit pageSettingsActionHandlerV2Unit = pageSettingsActionHandlerV21.invoke(mediaActionMapSecondary);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes a variable by its BR id to the typed setter and reports whether the id belongs to
     * this layout. The casts throw ClassCastException if the value has another type, while null
     * passes straight to the setter; any other id returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.soltezo.app.BR.pageSettings == variableId) {
            setPageSettings((com.soltezo.app.discover.model.DiscoverPageSettings) variable);
        }
        else if (com.soltezo.app.BR.media == variableId) {
            setMedia((com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
