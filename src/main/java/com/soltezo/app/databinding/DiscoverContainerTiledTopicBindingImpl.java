/*
 * Binds page settings, a container item and a media list to a tiled topic layout of six image
 * tiles and three text lines, and turns tile clicks into actions. Setters store a value and set a
 * bit in mDirtyFlags under a lock; executeBindings snapshots and clears the bits, walks
 * null-guarded getter chains only for inputs that changed, then pushes the results to the views.
 * The container's decorator text map feeds the three text views, list entries 0 to 5 give image
 * URLs for tiles first through sixth, and page settings give the root's horizontal margin. Each
 * tile click goes through _internalCallbackOnClick, which reads the current settings and list at
 * click time.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverContainerTiledTopicBindingImpl extends DiscoverContainerTiledTopicBinding implements OnClickListener.Listener {
    /**
     * Views that have ids but take no bound values; mapBindings stores them at slots 10 and 11 of
     * the 12-slot array, after the ten bound views at slots 0 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cvGroupedTopic, 10);
        sViewsWithIds.put(R.id.ivHeaderBackground, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 pageSettings, 0x2 container, 0x4 medias, 0x8 full rebind. Update masks combine one
     * variable bit with 0x8: 0x9 margin, 0xa texts, 0xc images, and 0x8 alone attaches the click
     * listeners. The initial -1 marks everything pending until the constructor's invalidateAll
     * replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener mCallback30;
    /**
     * The six callbacks differ only in source id: mCallback28 to mCallback33 carry ids 1 to 6, are
     * attached to tiles first through sixth, and their clicks read list indices 0 to 5.
     */
    public final OnClickListener mCallback28;
    public final OnClickListener mCallback32;
    public final OnClickListener mCallback31;
    public final OnClickListener mCallback33;
    public final OnClickListener mCallback29;

    public DiscoverContainerTiledTopicBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 12-slot array with the bound views
        // and the two id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DiscoverContainerTiledTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 0 is the root, slots 1 to 3 are the
        // primary, secondary and tertiary texts, and slots 4 to 9 are tiles first through sixth.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags the bound views carried for mapping, now that each view is held
        // in a field.
        this.ivFifth.setTag(null);
        this.ivFirst.setTag(null);
        this.ivFourth.setTag(null);
        this.ivSecond.setTag(null);
        this.ivSixth.setTag(null);
        this.ivThird.setTag(null);
        // The root ConstraintLayout is kept only here, for the margin update under mask 0x9.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.tvTertiaryText.setTag(null);
        // Links this binding to the root view so later binding lookups on the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 5);
        mCallback31 = new OnClickListener(this, 4);
        mCallback33 = new OnClickListener(this, 6);
        mCallback29 = new OnClickListener(this, 2);
        // Schedules the first bind; its 0x8 bit makes that pass set every view, including the
        // click listeners, which are set under no other bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which all four update masks include, so
                // the next pass refreshes every view and reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including between a setter call and the pass that applies
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * All three setters follow one pattern: store the field first, set the bit under the lock,
     * then notify observers and request a rebind. Because the write precedes the lock, a pass that
     * sees the bit also sees the new value.
     */
    public void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setContainer(@Nullable com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 Container) {
        this.mContainer = Container;
        synchronized(this) {
            // A container change only matches mask 0xa, so it refreshes the three texts and leaves
            // images, margin and listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setMedias(@Nullable java.util.List<com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2> Medias) {
        this.mMedias = Medias;
        synchronized(this) {
            // A medias change only matches mask 0xc: the six tiles reload their URLs while texts
            // and margin stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind and does work only for the bits it finds set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step; a setter running after this
            // sets its bit again, so its value is applied on the following pass instead of being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 container = mContainer;
        java.util.List<com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2> medias = mMedias;
        // Every derived value starts at 0 or null and stays there when its mask is not set. Views
        // are written only under the same masks, so these defaults never reach a view whose inputs
        // did not change.
        int pageSettingsItemsHorizontalMargin = 0;
        DiscoverMediaItemV2 containerDecorator = null;
        TextMapV2 containerDecoratorTextMap = null;
        DiscoverText primary = null;
        DiscoverText secondary = null;
        DiscoverText tertiary = null;
        String containerDecoratorTextMapPrimaryText = null;
        String containerDecoratorTextMapSecondaryText = null;
        String containerDecoratorTextMapTertiaryText = null;
        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt0 = null;
        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt1 = null;
        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt2 = null;
        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt3 = null;
        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt4 = null;
        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt5 = null;
        ImageMapV2 mediasGetFromListJavaLangIntegerInt0ImageMap = null;
        ImageMapV2 mediasGetFromListJavaLangIntegerInt1ImageMap = null;
        ImageMapV2 mediasGetFromListJavaLangIntegerInt2ImageMap = null;
        ImageMapV2 mediasGetFromListJavaLangIntegerInt3ImageMap = null;
        ImageMapV2 mediasGetFromListJavaLangIntegerInt4ImageMap = null;
        ImageMapV2 mediasGetFromListJavaLangIntegerInt5ImageMap = null;
        ProductImage mediasGetFromListJavaLangIntegerInt0ImageMapPrimary = null;
        ProductImage mediasGetFromListJavaLangIntegerInt1ImageMapPrimary = null;
        ProductImage mediasGetFromListJavaLangIntegerInt2ImageMapPrimary = null;
        ProductImage mediasGetFromListJavaLangIntegerInt3ImageMapPrimary = null;
        ProductImage mediasGetFromListJavaLangIntegerInt4ImageMapPrimary = null;
        ProductImage mediasGetFromListJavaLangIntegerInt5ImageMapPrimary = null;
        String mediasGetFromListJavaLangIntegerInt0ImageMapPrimaryGetUrl = null;
        String mediasGetFromListJavaLangIntegerInt1ImageMapPrimaryGetUrl = null;
        String mediasGetFromListJavaLangIntegerInt2ImageMapPrimaryGetUrl = null;
        String mediasGetFromListJavaLangIntegerInt3ImageMapPrimaryGetUrl = null;
        String mediasGetFromListJavaLangIntegerInt4ImageMapPrimaryGetUrl = null;
        String mediasGetFromListJavaLangIntegerInt5ImageMapPrimaryGetUrl = null;

        // Example: after setContainer alone, the snapshot is 0x2. 0x2 & 0xa is nonzero, so the
        // texts are read; 0x2 & 0x9 and 0x2 & 0xc are zero, so the margin and images are skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // Each link of container.decorator.textMap is null-checked; a null anywhere leaves
                // all three strings null, and those nulls are still passed to setText below.
                if (container != null) {
                    // read container.decorator
                    containerDecorator = container.getDecorator();
                }


                if (containerDecorator != null) {
                    // read container.decorator.textMap
                    containerDecoratorTextMap = containerDecorator.getTextMap();
                }


                // A missing primary, secondary or tertiary entry nulls only its own line; the
                // other two still come through.
                if (containerDecoratorTextMap != null) {
                    // read container.decorator.textMap.secondary
                    secondary = containerDecoratorTextMap.getSecondary();
                }
                if (containerDecoratorTextMap != null) {
                    // read container.decorator.textMap.primary
                    primary = containerDecoratorTextMap.getPrimary();
                }
                if (containerDecoratorTextMap != null) {
                    // read container.decorator.textMap.tertiary
                    tertiary = containerDecoratorTextMap.getTertiary();
                }


                if (secondary != null) {
                    // read container.decorator.textMap.secondary.text
                    containerDecoratorTextMapSecondaryText = secondary.getText();
                }


                if (primary != null) {
                    // read container.decorator.textMap.primary.text
                    containerDecoratorTextMapPrimaryText = primary.getText();
                }


                if (tertiary != null) {
                    // read container.decorator.textMap.tertiary.text
                    containerDecoratorTextMapTertiaryText = tertiary.getText();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // With no page settings the margin stays 0, and that 0 is still applied to the
                // root.
                if(pageSettings != null) {
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // getFromList returns null for a null list or an index outside it, so a list
                // shorter than six leaves the trailing tiles without a URL. Example: three medias
                // fill indices 0 to 2 and leave 3 to 5 null.
                if (medias != null) {
                    // read medias.getFromList(5)
                    mediasGetFromListJavaLangIntegerInt5 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 5);
                }
                if (medias != null) {
                    // read medias.getFromList(3)
                    mediasGetFromListJavaLangIntegerInt3 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 3);
                }
                if (medias != null) {
                    // read medias.getFromList(0)
                    mediasGetFromListJavaLangIntegerInt0 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 0);
                }
                if (medias != null) {
                    // read medias.getFromList(4)
                    mediasGetFromListJavaLangIntegerInt4 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 4);
                }
                if (medias != null) {
                    // read medias.getFromList(1)
                    mediasGetFromListJavaLangIntegerInt1 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 1);
                }
                if (medias != null) {
                    // read medias.getFromList(2)
                    mediasGetFromListJavaLangIntegerInt2 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 2);
                }




            // Each index then goes through imageMap, primary and getUrl, each step guarded, so a
            // missing image map or primary image nulls only that tile's URL.
            if((dirtyFlags & 0xcL) != 0) {
                if(mediasGetFromListJavaLangIntegerInt5 != null) {
                    // read medias.getFromList(5).imageMap
                    mediasGetFromListJavaLangIntegerInt5ImageMap = mediasGetFromListJavaLangIntegerInt5.getImageMap();
                }
            }
        if((dirtyFlags & 0xcL) != 0) {
                if(mediasGetFromListJavaLangIntegerInt3 != null) {
                    // read medias.getFromList(3).imageMap
                    mediasGetFromListJavaLangIntegerInt3ImageMap = mediasGetFromListJavaLangIntegerInt3.getImageMap();
                }
            }
        if((dirtyFlags & 0xcL) != 0) {
                if(mediasGetFromListJavaLangIntegerInt0 != null) {
                    // read medias.getFromList(0).imageMap
                    mediasGetFromListJavaLangIntegerInt0ImageMap = mediasGetFromListJavaLangIntegerInt0.getImageMap();
                }
            }
        if((dirtyFlags & 0xcL) != 0) {
                if(mediasGetFromListJavaLangIntegerInt4 != null) {
                    // read medias.getFromList(4).imageMap
                    mediasGetFromListJavaLangIntegerInt4ImageMap = mediasGetFromListJavaLangIntegerInt4.getImageMap();
                }
            }
        if((dirtyFlags & 0xcL) != 0) {
                if(mediasGetFromListJavaLangIntegerInt1 != null) {
                    // read medias.getFromList(1).imageMap
                    mediasGetFromListJavaLangIntegerInt1ImageMap = mediasGetFromListJavaLangIntegerInt1.getImageMap();
                }
            }
        if((dirtyFlags & 0xcL) != 0) {
                if(mediasGetFromListJavaLangIntegerInt2 != null) {
                    // read medias.getFromList(2).imageMap
                    mediasGetFromListJavaLangIntegerInt2ImageMap = mediasGetFromListJavaLangIntegerInt2.getImageMap();
                }
            }


                if (mediasGetFromListJavaLangIntegerInt5ImageMap != null) {
                    // read medias.getFromList(5).imageMap.primary
                    mediasGetFromListJavaLangIntegerInt5ImageMapPrimary = mediasGetFromListJavaLangIntegerInt5ImageMap.getPrimary();
                }
                if (mediasGetFromListJavaLangIntegerInt3ImageMap != null) {
                    // read medias.getFromList(3).imageMap.primary
                    mediasGetFromListJavaLangIntegerInt3ImageMapPrimary = mediasGetFromListJavaLangIntegerInt3ImageMap.getPrimary();
                }
                // Indices are resolved in the order 5, 3, 0, 4, 1, 2; the order has no effect
                // because each chain is independent.
                if (mediasGetFromListJavaLangIntegerInt0ImageMap != null) {
                    // read medias.getFromList(0).imageMap.primary
                    mediasGetFromListJavaLangIntegerInt0ImageMapPrimary = mediasGetFromListJavaLangIntegerInt0ImageMap.getPrimary();
                }
                if (mediasGetFromListJavaLangIntegerInt4ImageMap != null) {
                    // read medias.getFromList(4).imageMap.primary
                    mediasGetFromListJavaLangIntegerInt4ImageMapPrimary = mediasGetFromListJavaLangIntegerInt4ImageMap.getPrimary();
                }
                if (mediasGetFromListJavaLangIntegerInt1ImageMap != null) {
                    // read medias.getFromList(1).imageMap.primary
                    mediasGetFromListJavaLangIntegerInt1ImageMapPrimary = mediasGetFromListJavaLangIntegerInt1ImageMap.getPrimary();
                }
                if (mediasGetFromListJavaLangIntegerInt2ImageMap != null) {
                    // read medias.getFromList(2).imageMap.primary
                    mediasGetFromListJavaLangIntegerInt2ImageMapPrimary = mediasGetFromListJavaLangIntegerInt2ImageMap.getPrimary();
                }


                // getUrl is the last link, and its result, null or not, is what loadDiscoverImage
                // receives for that tile.
                if (mediasGetFromListJavaLangIntegerInt5ImageMapPrimary != null) {
                    // read medias.getFromList(5).imageMap.primary.getUrl()
                    mediasGetFromListJavaLangIntegerInt5ImageMapPrimaryGetUrl = mediasGetFromListJavaLangIntegerInt5ImageMapPrimary.getUrl();
                }
                if (mediasGetFromListJavaLangIntegerInt3ImageMapPrimary != null) {
                    // read medias.getFromList(3).imageMap.primary.getUrl()
                    mediasGetFromListJavaLangIntegerInt3ImageMapPrimaryGetUrl = mediasGetFromListJavaLangIntegerInt3ImageMapPrimary.getUrl();
                }
                if (mediasGetFromListJavaLangIntegerInt0ImageMapPrimary != null) {
                    // read medias.getFromList(0).imageMap.primary.getUrl()
                    mediasGetFromListJavaLangIntegerInt0ImageMapPrimaryGetUrl = mediasGetFromListJavaLangIntegerInt0ImageMapPrimary.getUrl();
                }
                if (mediasGetFromListJavaLangIntegerInt4ImageMapPrimary != null) {
                    // read medias.getFromList(4).imageMap.primary.getUrl()
                    mediasGetFromListJavaLangIntegerInt4ImageMapPrimaryGetUrl = mediasGetFromListJavaLangIntegerInt4ImageMapPrimary.getUrl();
                }
                if (mediasGetFromListJavaLangIntegerInt1ImageMapPrimary != null) {
                    // read medias.getFromList(1).imageMap.primary.getUrl()
                    mediasGetFromListJavaLangIntegerInt1ImageMapPrimaryGetUrl = mediasGetFromListJavaLangIntegerInt1ImageMapPrimary.getUrl();
                }
                if (mediasGetFromListJavaLangIntegerInt2ImageMapPrimary != null) {
                    // read medias.getFromList(2).imageMap.primary.getUrl()
                    mediasGetFromListJavaLangIntegerInt2ImageMapPrimaryGetUrl = mediasGetFromListJavaLangIntegerInt2ImageMapPrimary.getUrl();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are set only under 0x8, which no setter sets, so they are attached on a
            // full rebind and never replaced by variable changes.
            this.ivFifth.setOnClickListener(mCallback32);
            this.ivFirst.setOnClickListener(mCallback28);
            this.ivFourth.setOnClickListener(mCallback31);
            this.ivSecond.setOnClickListener(mCallback29);
            this.ivSixth.setOnClickListener(mCallback33);
            this.ivThird.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Tile-to-index mapping: fifth uses index 4, first 0, fourth 3, second 1, sixth 5,
            // third 2. Every call passes the same fixed trailing arguments, so only the view and
            // the URL vary.
            BindingAdaptersKt.loadDiscoverImage(this.ivFifth, mediasGetFromListJavaLangIntegerInt4ImageMapPrimaryGetUrl, 0, 0, 0, null, false);
            BindingAdaptersKt.loadDiscoverImage(this.ivFirst, mediasGetFromListJavaLangIntegerInt0ImageMapPrimaryGetUrl, 0, 0, 0, null, false);
            BindingAdaptersKt.loadDiscoverImage(this.ivFourth, mediasGetFromListJavaLangIntegerInt3ImageMapPrimaryGetUrl, 0, 0, 0, null, false);
            BindingAdaptersKt.loadDiscoverImage(this.ivSecond, mediasGetFromListJavaLangIntegerInt1ImageMapPrimaryGetUrl, 0, 0, 0, null, false);
            BindingAdaptersKt.loadDiscoverImage(this.ivSixth, mediasGetFromListJavaLangIntegerInt5ImageMapPrimaryGetUrl, 0, 0, 0, null, false);
            BindingAdaptersKt.loadDiscoverImage(this.ivThird, mediasGetFromListJavaLangIntegerInt2ImageMapPrimaryGetUrl, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs under 0x9, so among the views a new page settings object changes only the
            // root's margin; its action handler is read only at click time.
            BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Any of the three strings may be null here, and all three are set on every 0xa pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, containerDecoratorTextMapPrimaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, containerDecoratorTextMapSecondaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTertiaryText, containerDecoratorTextMapTertiaryText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs after setText in the same 0xa pass, so both calls see the same tertiary string.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvTertiaryText, containerDecoratorTextMapTertiaryText);
        }
    }
    // Each image click passes the primary action of the media at the matching index to the page's action handler
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids 1 to 6 come from the six click callbacks, and id n reads list index n - 1.
        // For example, a tap on the fourth tile sends id 4 and reads index 3.
        switch(sourceId) {
            case 1: {
                // Settings and list are read from the fields at click time, not from the last
                // pass, so a setter called since then already takes effect here before any rebind.
                DiscoverPageSettings pageSettings = mPageSettings;
                List<DiscoverMediaItemV2> medias = mMedias;
                if (pageSettings != null) {
                    // read pageSettings.actionHandlerV2
                    Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();
                    // Nothing runs when the handler or list is null, the index lies outside the
                    // list, the media is null, or it has no action map. The primary action is
                    // passed on as is, without its own null check.
                    if (pageSettingsActionHandlerV2 != null && medias != null) {
                        // read medias.getFromList(0)
                        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt0 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 0);
                        if (mediasGetFromListJavaLangIntegerInt0 != null) {
                            // read medias.getFromList(0).actionMap
                            ActionMapV2 actionMap = mediasGetFromListJavaLangIntegerInt0.getActionMap();
                            if (actionMap != null) {
                                // The handler takes a DiscoverActionV2 and returns Unit, so its
                                // result is discarded.
                                pageSettingsActionHandlerV2.invoke(actionMap.getPrimary());
                            }
                        }
                    }
                }
                break;
            }
            // Second tile: the same guard chain as id 1, applied to index 1.
            case 2: {
                DiscoverPageSettings pageSettings = mPageSettings;
                List<DiscoverMediaItemV2> medias = mMedias;
                if (pageSettings != null) {
                    // read pageSettings.actionHandlerV2
                    Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (pageSettingsActionHandlerV2 != null && medias != null) {
                        // read medias.getFromList(1)
                        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt1 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 1);
                        if (mediasGetFromListJavaLangIntegerInt1 != null) {
                            // read medias.getFromList(1).actionMap
                            ActionMapV2 actionMap = mediasGetFromListJavaLangIntegerInt1.getActionMap();
                            if (actionMap != null) {
                                pageSettingsActionHandlerV2.invoke(actionMap.getPrimary());
                            }
                        }
                    }
                }
                break;
            }
            // Third tile: the same chain on index 2.
            case 3: {
                DiscoverPageSettings pageSettings = mPageSettings;
                List<DiscoverMediaItemV2> medias = mMedias;
                if (pageSettings != null) {
                    // read pageSettings.actionHandlerV2
                    Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (pageSettingsActionHandlerV2 != null && medias != null) {
                        // read medias.getFromList(2)
                        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt2 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 2);
                        if (mediasGetFromListJavaLangIntegerInt2 != null) {
                            // read medias.getFromList(2).actionMap
                            ActionMapV2 actionMap = mediasGetFromListJavaLangIntegerInt2.getActionMap();
                            if (actionMap != null) {
                                pageSettingsActionHandlerV2.invoke(actionMap.getPrimary());
                            }
                        }
                    }
                }
                break;
            }
            // Fourth tile: the same chain on index 3.
            case 4: {
                DiscoverPageSettings pageSettings = mPageSettings;
                List<DiscoverMediaItemV2> medias = mMedias;
                if (pageSettings != null) {
                    // read pageSettings.actionHandlerV2
                    Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (pageSettingsActionHandlerV2 != null && medias != null) {
                        // read medias.getFromList(3)
                        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt3 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 3);
                        if (mediasGetFromListJavaLangIntegerInt3 != null) {
                            // read medias.getFromList(3).actionMap
                            ActionMapV2 actionMap = mediasGetFromListJavaLangIntegerInt3.getActionMap();
                            if (actionMap != null) {
                                pageSettingsActionHandlerV2.invoke(actionMap.getPrimary());
                            }
                        }
                    }
                }
                break;
            }
            // Fifth tile: the same chain on index 4.
            case 5: {
                DiscoverPageSettings pageSettings = mPageSettings;
                List<DiscoverMediaItemV2> medias = mMedias;
                if (pageSettings != null) {
                    // read pageSettings.actionHandlerV2
                    Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (pageSettingsActionHandlerV2 != null && medias != null) {
                        // read medias.getFromList(4)
                        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt4 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 4);
                        if (mediasGetFromListJavaLangIntegerInt4 != null) {
                            // read medias.getFromList(4).actionMap
                            ActionMapV2 actionMap = mediasGetFromListJavaLangIntegerInt4.getActionMap();
                            if (actionMap != null) {
                                pageSettingsActionHandlerV2.invoke(actionMap.getPrimary());
                            }
                        }
                    }
                }
                break;
            }
            // Sixth tile: the same chain on index 5.
            case 6: {
                DiscoverPageSettings pageSettings = mPageSettings;
                List<DiscoverMediaItemV2> medias = mMedias;
                if (pageSettings != null) {
                    // read pageSettings.actionHandlerV2
                    Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (pageSettingsActionHandlerV2 != null && medias != null) {
                        // read medias.getFromList(5)
                        DiscoverMediaItemV2 mediasGetFromListJavaLangIntegerInt5 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 5);
                        if (mediasGetFromListJavaLangIntegerInt5 != null) {
                            // read medias.getFromList(5).actionMap
                            ActionMapV2 actionMap = mediasGetFromListJavaLangIntegerInt5.getActionMap();
                            if (actionMap != null) {
                                pageSettingsActionHandlerV2.invoke(actionMap.getPrimary());
                            }
                        }
                    }
                }
                break;
            }
            // Any other source id does nothing.
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so the three variables can only be set through the
        // typed setters, not by id.
        return false;
    }
}
