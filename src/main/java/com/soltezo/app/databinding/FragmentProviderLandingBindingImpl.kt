/*
 * Binds the provider landing screen's views to a ProviderLandingViewModel. Three LiveData values
 * drive the provider logo image, the visibility of the logo and plus sign, and the visibility of
 * the choose-different-provider option, while two click listeners send taps back into the view
 * model. Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose bits are set.
 * Clicks are handled in _internalCallbackOnClick, which reads the current view model at tap time,
 * so a tap before a view model is set does nothing.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.emailConnection.providerLanding.ProviderLandingFragmentDirections
import com.soltezo.app.ui.emailConnection.ProviderLandingViewModel

/**
 * The private constructor casts fixed slots of the bindings array to view types; slot 22 is the
 * continueWithProvider TextView from sViewsWithIds, so these casts must stay in step with the slot
 * table.
 */
class FragmentProviderLandingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentProviderLandingBinding(bindingComponent, root
    , bindings[6] as TextView
    , bindings[22] as TextView
    , bindings[4] as ImageView
    , bindings[2] as ImageView
    , bindings[3] as ImageView
    , bindings[5] as TextView
    ), OnClickListener.Listener {

    /**
     * Bits: 0x1 showProviderLogo, 0x2 providerLogo, 0x4 showChooseDifferentProviderOption, 0x8
     * view model replaced, 0x10 full rebind. It starts with every bit set, but init overwrites it
     * through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Click callback with source id 1, attached to skipCTA; it dispatches to
     * _internalCallbackOnClick.
     */
    @JvmField
    val mCallback50: OnClickListener
    /**
     * Click callback with source id 2, attached to chooseDifferentProviderOption.
     */
    @JvmField
    val mCallback51: OnClickListener

    /**
     * Maps the root's view tree into a 24-slot array; sViewsWithIds assigns slots 7 to 23 by view
     * id before the private constructor casts them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds))

    init {
        // the order previews are included layouts without variables; they only need to be bound
        val firstGenericOrderPreview = bindings[7]
        // A slot is null when that view was not found, so each included preview is bound only if
        // present.
        if (firstGenericOrderPreview != null) {
            ViewGenericOrderPreviewBinding.bind(firstGenericOrderPreview as View)
        }
        val secondGenericOrderPreview = bindings[8]
        if (secondGenericOrderPreview != null) {
            ViewGenericOrderPreviewBinding.bind(secondGenericOrderPreview as View)
        }
        val thirdGenericOrderDetailsPreview = bindings[9]
        if (thirdGenericOrderDetailsPreview != null) {
            ViewGenericOrderPreviewBinding.bind(thirdGenericOrderDetailsPreview as View)
        }
        // Clears the tags used to locate these views during mapping, now that they are held as
        // fields.
        this.chooseDifferentProviderOption.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        this.providerButtonLogo.setTag(null)
        this.providerLandingPlusSign.setTag(null)
        this.providerLandingProviderLogo.setTag(null)
        this.skipCTA.setTag(null)
        // Stores this binding on the root so later lookups on the root view return this instance.
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback50 = OnClickListener(this, 1)
        mCallback51 = OnClickListener(this, 2)
        // This must come after both callbacks are created, because the first executeBindings
        // attaches them.
        invalidateAll()
    }

    /**
     * This overwrites the flags instead of ORing them. Bit 0x10 is in every mask executeBindings
     * tests, so it alone refreshes every view and both listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model re-reads and re-registers all
     * three LiveData values but does not reattach click listeners.
     */
    override fun setViewModel(viewModel: ProviderLandingViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(117)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0, 1 or
     * 2); any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmShowProviderLogo((`object` as LiveData<Int>?), fieldId)
            }
            1 -> {
                return onChangeVmProviderLogo((`object` as LiveData<Int>?), fieldId)
            }
            2 -> {
                return onChangeVmShowChooseDifferentProviderOption((`object` as LiveData<Int>?), fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; other field ids leave the flags alone.
     */
    private fun onChangeVmShowProviderLogo(vmShowProviderLogo: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Same pattern as the other change handlers, for slot 1 and bit 0x2.
     */
    private fun onChangeVmProviderLogo(vmProviderLogo: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * Same pattern as the other change handlers, for slot 2 and bit 0x4.
     */
    private fun onChangeVmShowChooseDifferentProviderOption(vmShowChooseDifferentProviderOption: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock first, so a change that arrives mid-pass
     * sets fresh bits for the next pass instead of being wiped.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vmShowChooseDifferentProviderOptionGetValue: Int
        val vmShowProviderLogoGetValue: Int
        val vmProviderLogoGetValue: Int
        // vm
        val vm = mViewModel
        // 0x1f covers all five bits; when none is set, all three values default to 0 and every
        // update below is skipped.
        if ((dirtyFlags and 0x1fL) != 0L) {


            // Mask 0x19 is full rebind 0x10, view model 0x8 or showProviderLogo 0x1. For example,
            // a showProviderLogo change (0x1) re-reads only this value, because 0x1a and 0x1c do
            // not match it.
            if ((dirtyFlags and 0x19L) != 0L) {

                    // read vm.showProviderLogo
                    val vmShowProviderLogo = vm?.showProviderLogo
                    // Moves the slot 0 observer to the current LiveData, or drops it when vm is
                    // null, so the old view model's value stops triggering rebinds.
                    updateLiveDataRegistration(0, vmShowProviderLogo)
                    // A null vm or a null value unboxes to 0, which as a visibility is
                    // View.VISIBLE.
                    vmShowProviderLogoGetValue = safeUnbox(vmShowProviderLogo?.value)
            } else {
                vmShowProviderLogoGetValue = 0
            }
            if ((dirtyFlags and 0x1aL) != 0L) {

                    // read vm.providerLogo
                    val vmProviderLogo = vm?.providerLogo
                    updateLiveDataRegistration(1, vmProviderLogo)
                    // A null vm or value gives resource id 0, which is passed to both image views
                    // below.
                    vmProviderLogoGetValue = safeUnbox(vmProviderLogo?.value)
            } else {
                vmProviderLogoGetValue = 0
            }
            if ((dirtyFlags and 0x1cL) != 0L) {

                    // read vm.showChooseDifferentProviderOption
                    val vmShowChooseDifferentProviderOption = vm?.showChooseDifferentProviderOption
                    updateLiveDataRegistration(2, vmShowChooseDifferentProviderOption)
                    vmShowChooseDifferentProviderOptionGetValue = safeUnbox(vmShowChooseDifferentProviderOption?.value)
            } else {
                vmShowChooseDifferentProviderOptionGetValue = 0
            }
        } else {
            vmShowChooseDifferentProviderOptionGetValue = 0
            vmShowProviderLogoGetValue = 0
            vmProviderLogoGetValue = 0
        }
        // Listeners are attached only on a full rebind; they read mViewModel at click time, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags and 0x10L) != 0L) {

            this.chooseDifferentProviderOption.setOnClickListener(mCallback51)
            this.skipCTA.setOnClickListener(mCallback50)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {

            this.chooseDifferentProviderOption.setVisibility(vmShowChooseDifferentProviderOptionGetValue)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {

            // One logo value feeds both the button icon and the landing logo.
            this.providerButtonLogo.setImageResource(vmProviderLogoGetValue)
            this.providerLandingProviderLogo.setImageResource(vmProviderLogoGetValue)
        }
        if ((dirtyFlags and 0x19L) != 0L) {

            // The plus sign and the landing logo always share one visibility value.
            this.providerLandingPlusSign.setVisibility(vmShowProviderLogoGetValue)
            this.providerLandingProviderLogo.setVisibility(vmShowProviderLogoGetValue)
        }
    }
    /**
     * sourceId comes from the OnClickListener instances: 1 is skipCTA and 2 is
     * chooseDifferentProviderOption.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when(sourceId) {
            1 -> {
                // skip tapped: report it and show the skip dialog
                val vm = mViewModel
                if (vm != null) {
                    val action = TappedAction.EMAIL_CONNECTION_SKIP_PROVIDER_LANDING
                    val providerDisplayed = vm.providerDisplayed
                    val monitor = vm.monitor
                    // Reports the skip tap with the provider that was on screen, then the dialog
                    // view, before the dialog event is posted.
                    monitor.skipTapped(action, providerDisplayed)
                    monitor.skipDialogViewed()
                    // postValue delivers on the main thread later, so observers see the event
                    // after this click returns.
                    vm._showSkipDialog.postValue(Event(Unit))
                }
            }
            2 -> {
                // choose a different provider: track the tap and open the provider picker
                val vm = mViewModel
                if (vm != null) {
                    vm.eventManager.track(TrackEvent.Tapped(TappedAction.CHOOSE_DIFFERENT_PROVIDER, null))
                    val navigation = vm._navigation
                    val connectionSource = vm.connectionSource
                    val emailAddress = vm.emailAddress
                    val successSource = vm.successSource
                    val openVariableOnboardingOption = vm.openVariableOnboardingOption
                    // The argument order is connectionSource, openVariableOnboardingOption,
                    // emailAddress, successSource, which is not the order the values were read
                    // above.
                    val directions = ProviderLandingFragmentDirections.ActionProviderLandingFragmentToProviderPickerFragment(
                        connectionSource, openVariableOnboardingOption, emailAddress, successSource)
                    navigation.postValue(Event(directions))
                }
            }
        }
    }
    /**
     * Maps view ids to binding-array slots 7 to 23 for mapBindings. Slots 7 to 9 are the order
     * previews bound in init, and slot 22 becomes the continueWithProvider TextView.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.firstGenericOrderPreview, 7)
            sViewsWithIds.put(R.id.secondGenericOrderPreview, 8)
            sViewsWithIds.put(R.id.thirdGenericOrderDetailsPreview, 9)
            sViewsWithIds.put(R.id.providerLandingScrollView, 10)
            sViewsWithIds.put(R.id.startGuideline, 11)
            sViewsWithIds.put(R.id.endGuideline, 12)
            sViewsWithIds.put(R.id.providerLandingRouteLogo, 13)
            sViewsWithIds.put(R.id.providerLandingTitle, 14)
            sViewsWithIds.put(R.id.providerLandingSubtitle, 15)
            sViewsWithIds.put(R.id.providerLandingDescription, 16)
            sViewsWithIds.put(R.id.orderPreviewExample, 17)
            sViewsWithIds.put(R.id.exampleOrderTitle, 18)
            sViewsWithIds.put(R.id.exampleOrderDescription, 19)
            sViewsWithIds.put(R.id.exampleOrderImage, 20)
            sViewsWithIds.put(R.id.providerLandingContinueCard, 21)
            sViewsWithIds.put(R.id.continueWithProvider, 22)
            sViewsWithIds.put(R.id.manyUsersHaveAutomaticTracking, 23)
        }
    }

    /**
     * Only the viewModel variable id is accepted; any other id returns false so the caller knows
     * nothing was applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.viewModel) {
            setViewModel(variable as ProviderLandingViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
