/*
 * Fills the map action card from an OnboardingAction model and routes its two clicks back to that
 * model. setCard stores the card, sets dirty bit 0x1 and requests a rebind, and executeBindings
 * then pushes the card's colours, texts, image and dismissible flag into the views. Clicks on the
 * root and on the dismiss icon arrive through two callback objects with source ids 1 and 2.
 * _internalCallbackOnClick then runs the card's onCardClicked or onCloseClicked.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class MapActionCardBindingImpl extends MapActionCardBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Receives clicks on the card root, with source id 1.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback34;

    /**
     * Receives clicks on the dismiss icon, with source id 2.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback35;

    public MapActionCardBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots with no id map: 0 is the root layout, 1 the image, 2 the title, 3 the call to
        // action, 4 the arrow and 5 dismiss.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private MapActionCardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        // The tags only served to locate these views in mapBindings, so they are cleared once the
        // views are held.
        this.dismiss.setTag(null);
        this.mapActionCardCTA.setTag(null);
        this.mapActionCardCTACarrot.setTag(null);
        this.mapActionCardImage.setTag(null);
        this.mapActionCardTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings sets both the listeners and all
        // view values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id changes nothing and returns false.
        if (6 == variableId) {
            setCard((com.soltezo.app.ui.map.domain.mapContent.MapContent.Card.OnboardingAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCard(@Nullable com.soltezo.app.ui.map.domain.mapContent.MapContent.Card.OnboardingAction card) {
        this.mCard = card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cardCtaColor = 0;
        com.soltezo.app.ui.map.domain.mapContent.MapContent.Card.OnboardingAction card = mCard;
        com.soltezo.app.resources.utils.TextResourceOrString cardCardTypeTitle = null;
        boolean cardDismissible = false;
        int cardTitleColor = 0;
        com.soltezo.app.ui.map.domain.MapActionCardType cardCardType = null;
        java.lang.String cardCardTypeCtaToText = null;
        java.lang.String cardCardTypeTitleToText = null;
        com.soltezo.app.resources.utils.TextResourceOrString cardCardTypeCta = null;
        int cardCardTypeImageRes = 0;

        // Example: after only setCard, dirty is 0x1. Then 0x1 & 0x3 re-reads the model here, while
        // 0x1 & 0x2 is zero, so the listeners below are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null card every value stays at its default: colours 0, dismissible false,
                // both texts null and image resource 0.
                if (card != null) {
                    // read card.ctaColor
                    cardCtaColor = card.getCtaColor();
                    // read card.cardType
                    cardCardType = card.getCardType();
                    // read card.titleColor
                    cardTitleColor = card.getTitleColor();
                    // read card.dismissible
                    cardDismissible = card.getDismissible();
                }
                if (cardCardType != null) {
                    // read card.cardType.title
                    cardCardTypeTitle = cardCardType.getTitle();
                    // read card.cardType.imageRes
                    cardCardTypeImageRes = cardCardType.getImageRes();
                    // read card.cardType.cta
                    cardCardTypeCta = cardCardType.getCta();
                }
                if (cardCardTypeTitle != null) {
                    // read card.cardType.title.toText(context)
                    cardCardTypeTitleToText = cardCardTypeTitle.toText(getRoot().getContext());
                }
                if (cardCardTypeCta != null) {
                    // read card.cardType.cta.toText(context)
                    cardCardTypeCtaToText = cardCardTypeCta.toText(getRoot().getContext());
                }
        }
        // The listeners depend on no variable, so they are set only on a full invalidation (bit
        // 0x2).
        if ((dirtyFlags & 0x2L) != 0) {
            this.dismiss.setOnClickListener(mCallback35);
            this.mboundView0.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.soltezo.app.ui.extensions.BindingAdaptersKt.bindVisible(this.dismiss, cardDismissible);
            // The CTA text is passed to both setGoneIfNullOrBlank and setText, and ctaColor
            // colours both the CTA text and the arrow tint.
            com.soltezo.app.util.FragmentExtensionKt.setGoneIfNullOrBlank(this.mapActionCardCTA, cardCardTypeCtaToText);
            com.soltezo.app.ui.discover.BindingAdaptersKt.setTextColor(this.mapActionCardCTA, cardCtaColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapActionCardCTA, cardCardTypeCtaToText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setTintFromRes(this.mapActionCardCTACarrot, cardCtaColor);
            this.mapActionCardImage.setImageResource(cardCardTypeImageRes);
            com.soltezo.app.ui.discover.BindingAdaptersKt.setTextColor(this.mapActionCardTitle, cardTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mapActionCardTitle, cardCardTypeTitleToText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // card.onCardClicked
        kotlin.jvm.functions.Function0<kotlin.Unit> cardOnCardClicked = null;
        // card
        com.soltezo.app.ui.map.domain.mapContent.MapContent.Card.OnboardingAction card = mCard;
        // card != null
        boolean cardJavaLangObjectNull = false;
        // card.onCloseClicked
        kotlin.jvm.functions.Function0<kotlin.Unit> cardOnCloseClicked = null;

        switch(sourceId) {
            case 1: {
                // card != null
                cardJavaLangObjectNull = (card) != (null);
                // A null card or a null lambda makes the click do nothing.
                if (cardJavaLangObjectNull) {
                    // card.onCardClicked
                    cardOnCardClicked = card.getOnCardClicked();

                    if (cardOnCardClicked != null) {
                        kotlin.Unit cardOnCardClickedInvokeResult = cardOnCardClicked.invoke();
                    }
                }
                break;
            }
            case 2: {
                // card != null
                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {
                    // card.onCloseClicked
                    cardOnCloseClicked = card.getOnCloseClicked();

                    if (cardOnCloseClicked != null) {
                        kotlin.Unit cardOnCloseClickedInvokeResult = cardOnCloseClicked.invoke();
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
