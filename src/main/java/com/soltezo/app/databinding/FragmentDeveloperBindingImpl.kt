/*
 * Connects the developer-settings layout to a DeveloperVewModel in both directions. Switch toggles
 * and button clicks go through fixed listener objects into two numbered dispatch methods, which
 * write to the view-model or launch its suspend work. Values from the view-model's LiveData and
 * StateFlow sources come back through onFieldChange, which sets bits in the shared mDirtyFlags
 * mask under a lock. executeBindings takes and clears that mask, then refreshes only the views
 * whose bits are set. Bits 0x1 to 0x400 stand for the eleven observed sources, 0x800 for a new
 * view-model and 0x1000 for a full rebind, which is also when the listeners are attached.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnCheckedChangeListener
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.profile.dev.DeveloperVewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The private constructor receives the view array filled by mapBindings. It passes each entry,
 * cast to its widget type, to the base class in the order the base constructor expects. If a view
 * at one of these indexes has a different type, its cast throws ClassCastException while the
 * binding is being built.
 */
class FragmentDeveloperBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    os: Array<Any?>
) :
    FragmentDeveloperBinding(
        bindingComponent, root, os[8] as SwitchMaterial, os[34] as MaterialButton,
        os[33] as EditText,
        os[17] as MaterialButton, os[22] as MaterialButton,
        os[41] as MaterialButton,
        os[21] as MaterialButton, os[40] as MaterialButton, os[20] as MaterialButton,
        os[0] as NestedScrollView,
        os[16] as MaterialButton, os[6] as TextView,
        os[35] as MaterialButton, os[36] as MaterialButton,
        os[31] as TextView, os[7] as TextView,
        os[26] as MaterialButton, os[27] as TextView, os[13] as MaterialButton,
        os[19] as MaterialButton, os[23] as MaterialButton,
        os[14] as MaterialButton, os[28] as MaterialButton,
        os[39] as MaterialButton, os[18] as MaterialButton,
        os[32] as MaterialButton, os[29] as MaterialButton,
        os[25] as MaterialButton, os[24] as MaterialButton,
        os[30] as MaterialButton, os[5] as SwitchMaterial,
        os[3] as SwitchMaterial, os[2] as SwitchMaterial,
        os[1] as SwitchCompat, os[15] as MaterialButton,
        os[9] as SwitchMaterial, os[10] as SwitchMaterial,
        os[11] as SwitchMaterial, os[12] as SwitchMaterial,
        os[38] as MaterialButton, os[37] as MaterialButton,
        os[4] as SwitchMaterial
    ), OnCheckedChangeListener.Listener, OnClickListener.Listener {
    // variables
    var mDirtyFlags: Long = -1
    /**
     * Each callback field is one listener object tied to this binding and to a fixed source id,
     * all assigned in init. The source id is the number in the field name minus 115, so
     * mCallback124 carries id 9. Ids 1–5 and 8–12 belong to check listeners, and 6, 7 and 13–30
     * belong to click listeners.
     */
    val mCallback124: OnCheckedChangeListener
    val mCallback136: OnClickListener
    val mCallback140: OnClickListener
    val mCallback137: OnClickListener
    val mCallback125: OnCheckedChangeListener
    val mCallback141: OnClickListener
    val mCallback118: OnCheckedChangeListener
    val mCallback122: OnClickListener
    val mCallback134: OnClickListener
    val mCallback135: OnClickListener
    val mCallback123: OnCheckedChangeListener
    val mCallback119: OnCheckedChangeListener
    val mCallback128: OnClickListener
    val mCallback116: OnCheckedChangeListener
    val mCallback144: OnClickListener
    val mCallback120: OnCheckedChangeListener
    val mCallback132: OnClickListener
    val mCallback117: OnCheckedChangeListener
    val mCallback129: OnClickListener
    val mCallback133: OnClickListener
    val mCallback145: OnClickListener
    val mCallback121: OnClickListener
    val mCallback126: OnCheckedChangeListener
    val mCallback138: OnClickListener
    val mCallback142: OnClickListener
    val mCallback130: OnClickListener
    val mCallback139: OnClickListener
    val mCallback127: OnCheckedChangeListener
    val mCallback131: OnClickListener
    val mCallback143: OnClickListener

    // OnCheckedChangeListener Listener
    override fun _internalCallbackOnCheckedChanged(sourceId: Int, isChecked: Boolean) {
        // Dispatches a switch change by the source id its listener was built with. An id with no
        // case here does nothing.
        when (sourceId) {
            1 -> {
                // mViewModel is read once into a local, so the null check and every later use
                // refer to the same object even if setViewModel replaces it in between.
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    // The work runs in viewModelScope on the view-model's io dispatcher, so it
                    // leaves the main thread and is cancelled when the view-model is cleared. The
                    // check callback itself returns at once.
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.toggleStageEnvironment(isChecked)
                    }
                }
            }

            2 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    // The flag is written both to devOptions and to the backing LiveData. setValue
                    // delivers to active observers right away on the main thread, which sets bit
                    // 0x200 and queues a rebind of this same switch.
                    viewModel.devOptions.simulateEmailVerification = isChecked
                    viewModel._simulateEmailVerification.setValue(isChecked)
                }
            }

            3 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    // Follows the same pattern as case 2, but with bit 0x20 and the
                    // simulateEkeyToEmailCall switch.
                    viewModel.devOptions.simulateEkeyToEmailCall = isChecked
                    viewModel._simulateEkeyToEmailCall.setValue(isChecked)
                }
            }

            4 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    // This flag is stored on postPurchaseProtectRepository rather than on
                    // devOptions. The LiveData update then marks bit 0x1 so the useStripeBaseURL
                    // switch follows.
                    viewModel.postPurchaseProtectRepository.shouldUseDevStripeURL = isChecked
                    viewModel._useStripeDevBaseURL.setValue(isChecked)
                }
            }

            5 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    // Stores the provider-picker flag and publishes it, which marks bit 0x100 for
                    // the showProviderPicker switch.
                    viewModel.devOptions.showProviderPicker = isChecked
                    viewModel._showProviderPicker.setValue(isChecked)
                }
            }

            8 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    // The analytics inspector's displayed state comes from the
                    // showAnalyticsInspector StateFlow, so this switch only moves once that flow
                    // emits.
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.toggleAnalyticsInspector(isChecked)
                    }
                }
            }

            9 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.devOptions.loadDACCHeckoutPage = isChecked
                    // postValue queues the update to the main thread, so observers see it only
                    // after this callback returns. Several posts made before it runs are merged
                    // into the last value.
                    viewModel._dacCheckoutPage.postValue(isChecked)
                }
            }

            10 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    val engine = viewModel.devOptions
                    // Turning the empty screen on also turns on the checkout page. Turning it off
                    // leaves the checkout page as it was. For example, true sets
                    // loadDACCHeckoutPage=true and showDACEmptyScreen=true, while false changes
                    // only showDACEmptyScreen to false.
                    if (isChecked) {
                        engine.loadDACCHeckoutPage = isChecked
                        viewModel._dacCheckoutPage.postValue(isChecked)
                    }
                    engine.showDACEmptyScreen = isChecked
                    viewModel._dacEmptyPage.postValue(isChecked)
                }
            }

            11 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    val engine = viewModel.devOptions
                    // Same rule as case 10: enabling the full screen forces the checkout page on,
                    // and disabling it leaves the checkout page unchanged.
                    if (isChecked) {
                        engine.loadDACCHeckoutPage = isChecked
                        viewModel._dacCheckoutPage.postValue(isChecked)
                    }
                    engine.showDACFullScreen = isChecked
                    viewModel._dacFullPage.postValue(isChecked)
                }
            }

            12 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.devOptions.webViewDebuggable = isChecked
                    viewModel._webViewDebuggable.postValue(isChecked)
                    // WebView.setWebContentsDebuggingEnabled is a static, process-wide setting. It
                    // applies to every WebView in the app, not just one on this screen.
                    WebView.setWebContentsDebuggingEnabled(isChecked)
                }
            }
        }
    }

    // OnClickListener Listener
    override fun _internalCallbackOnClick(sourceId: Int) {
        // Dispatches button clicks by source id. Each case first checks that a view-model is set,
        // so clicks made before setViewModel are dropped.
        when (sourceId) {
            6 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    // ActionOnlyNavDirections carries only the action id and an empty argument
                    // bundle. It is wrapped in Event and set synchronously on the view-model's
                    // navigation LiveData.
                    viewModel._navigation.setValue(
                        Event(
                            ActionOnlyNavDirections(R.id.action_developerFragment_to_featureFlagsFragment)
                        )
                    )
                }
            }

            7 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    // Works like case 6 but targets the mock data source destination.
                    viewModel._navigation.setValue(
                        Event(
                            ActionOnlyNavDirections(R.id.action_developerFragment_to_mockDataSourceFragment)
                        )
                    )
                }
            }

            13 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    // Each click starts its own coroutine, so two quick taps run the call twice,
                    // possibly at the same time on the io dispatcher.
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.overrideTrackingDrawerDateClicked()
                    }
                }
            }

            14 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        // Runs off the main thread, like the other reset actions below. Any UI
                        // change it causes must come back through an observed source.
                        viewModel.resetLocation()
                    }
                }
            }

            15 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        // The argument is always true here. This button is enabled only while the
                        // current user is Amazon-signed-in, as set in executeBindings.
                        viewModel.testArmorPiercer(true)
                    }
                }
            }

            16 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        // The Amazon sign-in state that enables testArmorPiercerButton is not
                        // observed. A disconnect here is only reflected after a later pass that
                        // has the 0x800 or 0x1000 bit set.
                        viewModel.disconnectFromAmazon()
                    }
                }
            }

            17 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.clearAmazonCookies()
                    }
                }
            }

            18 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        // Runs resetPopover in the view-model scope on the io dispatcher, like the
                        // neighbouring cases.
                        viewModel.resetPopover()
                    }
                }
            }

            19 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.resetCarbonOffset()
                    }
                }
            }

            20 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        // Runs deleteOrders on the io dispatcher with no confirmation step in this
                        // binding.
                        viewModel.deleteOrders()
                    }
                }
            }

            21 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.clearPurchaseProtectPopupData()
                    }
                }
            }

            22 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.clearPostPurchaseProtectClaims()
                    }
                }
            }

            23 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.clearAutomaticCleanupPopupSeen()
                    }
                }
            }

            24 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.enabledAutomaticCleanupToast()
                    }
                }
            }

            25 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.clearSwipeEducationPopupSeen()
                    }
                }
            }

            26 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        // Although this starts navigation, it runs on the io dispatcher. That
                        // differs from cases 6 and 7, which set _navigation directly on the main
                        // thread.
                        viewModel.navToSubscriptionPaintedDoor()
                    }
                }
            }

            27 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        // Resetting the view count is expected to show up through
                        // numSubPaintedDoorViews, which is observed as local field 2, bit 0x4.
                        viewModel.resetNumSubscriptionPaintedDoorViews()
                    }
                }
            }

            28 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.resetSubscriptionDeepLinkCounter()
                    }
                }
            }

            29 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        viewModel.setLastSeenSubscriptionPaintedDoorDate()
                    }
                }
            }

            30 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                        // Marks completion, which the isSubPaintedDoorCompleted text view shows
                        // through local field 10, bit 0x400.
                        viewModel.setSubscriptionPaintedDoorCompletion()
                    }
                }
            }
        }
    }

    /**
     * mapBindings scans the root for 43 view slots. Views with binding tags go to their tagged
     * index, and views listed in sViewsWithIds go to the index mapped there. Slots with no match
     * stay null.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 43, null, sViewsWithIds)
    )

    init {
        // Clearing the binding tags that were written into the layout keeps them from being read
        // as view tags. Only views that take part in expressions or listeners are listed.
        analyticsInspectorSwitch.setTag(null)
        clearAmazonCookiesButton.setTag(null)
        clearPostPurchaseProtectClaims.setTag(null)
        clearProtectPopupData.setTag(null)
        deleteOrders.setTag(null)
        developerScrollView.setTag(null)
        disconnectFromAmazonButton.setTag(null)
        featureFlagsEntry.setTag(null)
        isSubPaintedDoorCompleted.setTag(null)
        mockDataSourceEntry.setTag(null)
        navToSubscriptionPaintedDoor.setTag(null)
        numSubPaintedDoorViews.setTag(null)
        overrideTrackingDrawerDate.setTag(null)
        resetCarbonOffset.setTag(null)
        resetCleanupPopupSeen.setTag(null)
        resetLocation.setTag(null)
        resetNumSubPaintedDoorViews.setTag(null)
        resetPopovers.setTag(null)
        resetSubPaintedDoorCompleted.setTag(null)
        resetSubscriptionDeepLinkCounter.setTag(null)
        resetSwipeEducationSeen.setTag(null)
        setCleanupToastEnabled.setTag(null)
        setLastSeenSubscriptionPaintedDoorDate.setTag(null)
        showProviderPicker.setTag(null)
        simulateEkeyToEmailCall.setTag(null)
        simulateEmailVerification.setTag(null)
        stagingModeSwitch.setTag(null)
        testArmorPiercerButton.setTag(null)
        toggleDACCHeckoutPage.setTag(null)
        toggleDACEmptyPage.setTag(null)
        toggleDACFull.setTag(null)
        toggleWebViewDebuggable.setTag(null)
        useStripeBaseURL.setTag(null)
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root)
        // listeners
        mCallback124 = OnCheckedChangeListener(this, 9)
        mCallback136 = OnClickListener(this, 21)
        mCallback140 = OnClickListener(this, 25)
        mCallback137 = OnClickListener(this, 22)
        mCallback125 = OnCheckedChangeListener(this, 10)
        mCallback141 = OnClickListener(this, 26)
        mCallback118 = OnCheckedChangeListener(this, 3)
        mCallback122 = OnClickListener(this, 7)
        mCallback134 = OnClickListener(this, 19)
        mCallback135 = OnClickListener(this, 20)
        mCallback123 = OnCheckedChangeListener(this, 8)
        mCallback119 = OnCheckedChangeListener(this, 4)
        mCallback128 = OnClickListener(this, 13)
        mCallback116 = OnCheckedChangeListener(this, 1)
        mCallback144 = OnClickListener(this, 29)
        mCallback120 = OnCheckedChangeListener(this, 5)
        mCallback132 = OnClickListener(this, 17)
        mCallback117 = OnCheckedChangeListener(this, 2)
        mCallback129 = OnClickListener(this, 14)
        mCallback133 = OnClickListener(this, 18)
        mCallback145 = OnClickListener(this, 30)
        mCallback121 = OnClickListener(this, 6)
        mCallback126 = OnCheckedChangeListener(this, 11)
        mCallback138 = OnClickListener(this, 23)
        mCallback142 = OnClickListener(this, 27)
        mCallback130 = OnClickListener(this, 15)
        mCallback139 = OnClickListener(this, 24)
        mCallback127 = OnCheckedChangeListener(this, 12)
        mCallback131 = OnClickListener(this, 16)
        mCallback143 = OnClickListener(this, 28)
        // Replaces the initial mask with 0x1000 and requests the first rebind. That pass reads
        // every source and attaches all listeners.
        invalidateAll()
    }

    /**
     * The mask is copied and zeroed under the same lock that the change handlers use. A change
     * that arrives during this pass therefore sets bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These defaults are what the views get when the view-model or a source is null, because
        // safeUnbox turns a null Boolean into false.
        var androidBooleanUseStripeDevBaseURL = false
        var androidBooleanDacEmptyPage = false
        var androidTextStringValueOfNumSubPaintedDoorViews: String? = null
        var androidBooleanWebViewDebuggable = false
        var androidBooleanDacCheckoutPage = false
        var androidBooleanSimulateEkeyToEmailCall = false
        var androidBooleanIsInStagingEnvironment = false
        var androidBooleanIsUserAmazonSignedIn = false
        var androidBooleanShowAnalyticsInspector = false
        var androidBooleanShowProviderPicker = false
        var androidBooleanSimulateEmailVerification = false
        var androidTextIsSubPaintedDoorCompletedValue: String? = null
        val viewModel = mViewModel
        // 0x1fff covers all thirteen bits. Each inner mask is one source bit ORed with 0x1800, the
        // view-model and full-rebind bits. For example, 0x1801 is 0x1000|0x800|0x1, so this source
        // is re-read when it changes, when the view-model is replaced, or on a full rebind.
        if ((dirtyFlags and 0x00001fffL) != 0L) {
            if ((dirtyFlags and 0x00001801L) != 0L) {
                // read viewModel.useStripeDevBaseURL
                val viewModelUseStripeDevBaseURL = viewModel?.useStripeDevBaseURL
                // updateLiveDataRegistration moves the observer for local field 0 to the current
                // LiveData and drops the old one. With null it only unregisters. Later emissions
                // come back as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelUseStripeDevBaseURL)
                // read viewModel.useStripeDevBaseURL.getValue()
                androidBooleanUseStripeDevBaseURL =
                    ViewDataBinding.safeUnbox(viewModelUseStripeDevBaseURL?.value)
            }
            if ((dirtyFlags and 0x00001802L) != 0L) {
                // read viewModel.dacEmptyPage
                val viewModelDacEmptyPage = viewModel?.dacEmptyPage
                updateLiveDataRegistration(1, viewModelDacEmptyPage)
                // Sets the bool for the toggleDACEmptyPage switch, and its mask also controls the
                // toggleDACFull write further down.
                androidBooleanDacEmptyPage = ViewDataBinding.safeUnbox(viewModelDacEmptyPage?.value)
            }
            if ((dirtyFlags and 0x00001804L) != 0L) {
                // read viewModel.numSubPaintedDoorViews
                val viewModelNumSubPaintedDoorViews = viewModel?.numSubPaintedDoorViews
                updateLiveDataRegistration(2, viewModelNumSubPaintedDoorViews)
                // The String value is used as is. A null source or value leaves the text view
                // empty through setText(null).
                androidTextStringValueOfNumSubPaintedDoorViews = viewModelNumSubPaintedDoorViews?.value
            }
            if ((dirtyFlags and 0x00001808L) != 0L) {
                // read viewModel.webViewDebuggable
                val viewModelWebViewDebuggable = viewModel?.webViewDebuggable
                updateLiveDataRegistration(3, viewModelWebViewDebuggable)
                // Re-reads the webViewDebuggable LiveData under bit 0x8 so the
                // toggleWebViewDebuggable switch follows it.
                androidBooleanWebViewDebuggable =
                    ViewDataBinding.safeUnbox(viewModelWebViewDebuggable?.value)
            }
            if ((dirtyFlags and 0x00001810L) != 0L) {
                // read viewModel.dacCheckoutPage
                val viewModelDacCheckoutPage = viewModel?.dacCheckoutPage
                updateLiveDataRegistration(4, viewModelDacCheckoutPage)
                // read viewModel.dacCheckoutPage.getValue()
                androidBooleanDacCheckoutPage =
                    ViewDataBinding.safeUnbox(viewModelDacCheckoutPage?.value)
            }
            if ((dirtyFlags and 0x00001820L) != 0L) {
                // read viewModel.simulateEkeyToEmailCall
                val viewModelSimulateEkeyToEmailCall = viewModel?.simulateEkeyToEmailCall
                updateLiveDataRegistration(5, viewModelSimulateEkeyToEmailCall)
                // read viewModel.simulateEkeyToEmailCall.getValue()
                androidBooleanSimulateEkeyToEmailCall =
                    ViewDataBinding.safeUnbox(viewModelSimulateEkeyToEmailCall?.value)
            }
            // The sign-in state is read only when the view-model bits are set and a view-model
            // exists, and it is never registered as a source. Example: currentUser null gives
            // false, which disables testArmorPiercerButton.
            if ((dirtyFlags and 0x00001800L) != 0L && viewModel != null) {
                // read viewModel.sessionManager.currentUser
                val viewModelSessionManagerCurrentUser = viewModel.sessionManager.currentUser
                // read viewModel.sessionManager.currentUser.isUserAmazonSignedIn
                androidBooleanIsUserAmazonSignedIn = viewModelSessionManagerCurrentUser != null &&
                    viewModelSessionManagerCurrentUser.isUserAmazonSignedIn
            }
            if ((dirtyFlags and 0x00001840L) != 0L) {
                // read viewModel.isInStagingEnvironment
                val viewModelIsInStagingEnvironment = viewModel?.isInStagingEnvironment
                // Local field 6 tracks the staging LiveData. A value set by toggleStageEnvironment
                // reaches stagingModeSwitch only through this registration.
                updateLiveDataRegistration(6, viewModelIsInStagingEnvironment)
                // read viewModel.isInStagingEnvironment.getValue()
                androidBooleanIsInStagingEnvironment =
                    ViewDataBinding.safeUnbox(viewModelIsInStagingEnvironment?.value)
            }
            if ((dirtyFlags and 0x00001880L) != 0L) {
                // read viewModel.showAnalyticsInspector
                val viewModelShowAnalyticsInspector = viewModel?.showAnalyticsInspector
                // The analytics flag is the only StateFlow source. It is registered through the
                // Kotlin helper under local field 7, and a null flow value unboxes to false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelShowAnalyticsInspector)
                // read viewModel.showAnalyticsInspector.getValue()
                androidBooleanShowAnalyticsInspector =
                    ViewDataBinding.safeUnbox(viewModelShowAnalyticsInspector?.value)
            }
            if ((dirtyFlags and 0x00001900L) != 0L) {
                // read viewModel.showProviderPicker
                val viewModelShowProviderPicker = viewModel?.showProviderPicker
                // Local field 8 and bit 0x100 drive the showProviderPicker switch.
                updateLiveDataRegistration(8, viewModelShowProviderPicker)
                // read viewModel.showProviderPicker.getValue()
                androidBooleanShowProviderPicker =
                    ViewDataBinding.safeUnbox(viewModelShowProviderPicker?.value)
            }
            if ((dirtyFlags and 0x00001a00L) != 0L) {
                // read viewModel.simulateEmailVerification
                val viewModelSimulateEmailVerification = viewModel?.simulateEmailVerification
                updateLiveDataRegistration(9, viewModelSimulateEmailVerification)
                // read viewModel.simulateEmailVerification.getValue()
                androidBooleanSimulateEmailVerification =
                    ViewDataBinding.safeUnbox(viewModelSimulateEmailVerification?.value)
            }
            if ((dirtyFlags and 0x00001c00L) != 0L) {
                // read viewModel.isSubPaintedDoorCompleted
                val viewModelIsSubPaintedDoorCompleted = viewModel?.isSubPaintedDoorCompleted
                updateLiveDataRegistration(10, viewModelIsSubPaintedDoorCompleted)
                // isSubPaintedDoorCompleted already holds a String and is shown as is. Its mask
                // 0x1c00 is 0x1000|0x800|0x400.
                androidTextIsSubPaintedDoorCompletedValue = viewModelIsSubPaintedDoorCompleted?.value
            }
        }
        if ((dirtyFlags and 0x00001880L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked does nothing when the switch already has
            // that state. When the state does differ, the switch's check listener fires, so a flip
            // pushed from the view-model also runs the matching handler.
            CompoundButtonBindingAdapter.setChecked(
                this.analyticsInspectorSwitch,
                androidBooleanShowAnalyticsInspector
            )
        }
        // Listeners are attached only on a full rebind. They read mViewModel when an event
        // happens, so a new view-model needs no reattachment. Attaching here, after the analytics
        // switch is set but before the other switches, means only the later setChecked calls in
        // this first pass can reach the check handlers.
        if ((dirtyFlags and 0x00001000L) != 0L) {
            this.analyticsInspectorSwitch.setOnCheckedChangeListener(mCallback123)
            this.clearAmazonCookiesButton.setOnClickListener(mCallback132)
            this.clearPostPurchaseProtectClaims.setOnClickListener(mCallback137)
            this.clearProtectPopupData.setOnClickListener(mCallback136)
            this.deleteOrders.setOnClickListener(mCallback135)
            this.disconnectFromAmazonButton.setOnClickListener(mCallback131)
            this.featureFlagsEntry.setOnClickListener(mCallback121)
            this.mockDataSourceEntry.setOnClickListener(mCallback122)
            this.navToSubscriptionPaintedDoor.setOnClickListener(mCallback141)
            this.overrideTrackingDrawerDate.setOnClickListener(mCallback128)
            this.resetCarbonOffset.setOnClickListener(mCallback134)
            this.resetCleanupPopupSeen.setOnClickListener(mCallback138)
            this.resetLocation.setOnClickListener(mCallback129)
            this.resetNumSubPaintedDoorViews.setOnClickListener(mCallback142)
            this.resetPopovers.setOnClickListener(mCallback133)
            this.resetSubPaintedDoorCompleted.setOnClickListener(mCallback145)
            this.resetSubscriptionDeepLinkCounter.setOnClickListener(mCallback143)
            this.resetSwipeEducationSeen.setOnClickListener(mCallback140)
            this.setCleanupToastEnabled.setOnClickListener(mCallback139)
            this.setLastSeenSubscriptionPaintedDoorDate.setOnClickListener(mCallback144)
            this.showProviderPicker.setOnCheckedChangeListener(mCallback120)
            this.simulateEkeyToEmailCall.setOnCheckedChangeListener(mCallback118)
            this.simulateEmailVerification.setOnCheckedChangeListener(mCallback117)
            this.stagingModeSwitch.setOnCheckedChangeListener(mCallback116)
            this.testArmorPiercerButton.setOnClickListener(mCallback130)
            this.toggleDACCHeckoutPage.setOnCheckedChangeListener(mCallback124)
            this.toggleDACEmptyPage.setOnCheckedChangeListener(mCallback125)
            this.toggleDACFull.setOnCheckedChangeListener(mCallback126)
            this.toggleWebViewDebuggable.setOnCheckedChangeListener(mCallback127)
            this.useStripeBaseURL.setOnCheckedChangeListener(mCallback119)
        }
        if ((dirtyFlags and 0x00001c00L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. Each text
            // view is written only under its own source bit or the view-model bits.
            TextViewBindingAdapter.setText(
                this.isSubPaintedDoorCompleted,
                androidTextIsSubPaintedDoorCompletedValue
            )
        }
        if ((dirtyFlags and 0x00001804L) != 0L) {
            TextViewBindingAdapter.setText(
                this.numSubPaintedDoorViews,
                androidTextStringValueOfNumSubPaintedDoorViews
            )
        }
        // Each setChecked below uses the same mask as the read that produced its value, so a view
        // changes only when its source or the view-model changed.
        if ((dirtyFlags and 0x00001900L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                this.showProviderPicker,
                androidBooleanShowProviderPicker
            )
        }
        if ((dirtyFlags and 0x00001820L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                this.simulateEkeyToEmailCall,
                androidBooleanSimulateEkeyToEmailCall
            )
        }
        if ((dirtyFlags and 0x00001a00L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                this.simulateEmailVerification,
                androidBooleanSimulateEmailVerification
            )
        }
        if ((dirtyFlags and 0x00001840L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                this.stagingModeSwitch,
                androidBooleanIsInStagingEnvironment
            )
        }
        if ((dirtyFlags and 0x00001800L) != 0L) {
            // The Armor Piercer test button is enabled only for a signed-in Amazon user. Since the
            // flag is unobserved, this is refreshed only on view-model or full passes.
            this.testArmorPiercerButton.setEnabled(androidBooleanIsUserAmazonSignedIn)
        }
        if ((dirtyFlags and 0x00001810L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                this.toggleDACCHeckoutPage,
                androidBooleanDacCheckoutPage
            )
        }
        if ((dirtyFlags and 0x00001802L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                this.toggleDACEmptyPage,
                androidBooleanDacEmptyPage
            )
            // The full-page switch reads devOptions.showDACFullScreen directly under the
            // dacEmptyPage mask, not from an observed source. A null view-model or devOptions
            // gives false.
            CompoundButtonBindingAdapter.setChecked(
                this.toggleDACFull,
                viewModel?.devOptions?.showDACFullScreen == true
            )
        }
        if ((dirtyFlags and 0x00001808L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                this.toggleWebViewDebuggable,
                androidBooleanWebViewDebuggable
            )
        }
        if ((dirtyFlags and 0x00001801L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(
                this.useStripeBaseURL,
                androidBooleanUseStripeDevBaseURL
            )
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set. This binding has no child bindings to
     * consult.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigning 0x1000 rather than ORing it is enough, because every read and write mask includes
     * 0x1000. For example, 0x1000 and 0x1801 gives 0x1000, which is non-zero.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * Routes a change from a registered source by its local id: 0–10 as registered in
     * executeBindings. Returning true tells the library to request a rebind, and an unknown id
     * returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // These casts rely on local field 0 having been registered with a
                // LiveData<Boolean>, as done for useStripeDevBaseURL.
                return onChangeViewModelUseStripeDevBaseURL(
                    `object` as LiveData<Boolean>,
                    fieldId
                )
            }

            1 -> {
                return onChangeViewModelDacEmptyPage(
                    `object` as LiveData<Boolean>,
                    fieldId
                )
            }

            2 -> {
                return onChangeViewModelNumSubPaintedDoorViews(
                    `object` as LiveData<String>,
                    fieldId
                )
            }

            3 -> {
                return onChangeViewModelWebViewDebuggable(
                    `object` as LiveData<Boolean>,
                    fieldId
                )
            }

            4 -> {
                return onChangeViewModelDacCheckoutPage(
                    `object` as LiveData<Boolean>,
                    fieldId
                )
            }

            5 -> {
                return onChangeViewModelSimulateEkeyToEmailCall(
                    `object` as LiveData<Boolean>,
                    fieldId
                )
            }

            6 -> {
                return onChangeViewModelIsInStagingEnvironment(
                    `object` as LiveData<Boolean>,
                    fieldId
                )
            }

            7 -> {
                // Local field 7 is the one StateFlow registration, so its cast differs from the
                // LiveData casts around it.
                return onChangeViewModelShowAnalyticsInspector(
                    `object` as StateFlow<Boolean?>,
                    fieldId
                )
            }

            8 -> {
                return onChangeViewModelShowProviderPicker(
                    `object` as LiveData<Boolean>,
                    fieldId
                )
            }

            9 -> {
                return onChangeViewModelSimulateEmailVerification(
                    `object` as LiveData<Boolean>,
                    fieldId
                )
            }

            10 -> {
                return onChangeViewModelIsSubPaintedDoorCompleted(
                    `object` as LiveData<String>,
                    fieldId
                )
            }
        }
        return false
    }

    /**
     * Each handler marks its own bit only for BR._all, which is the field id that LiveData and
     * StateFlow change reports use. Any other field id is ignored and returns false.
     */
    private fun onChangeViewModelUseStripeDevBaseURL(
        ViewModelUseStripeDevBaseURL: LiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDacEmptyPage(
        ViewModelDacEmptyPage: LiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        // Bit 0x2 refreshes both DAC page switches in the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNumSubPaintedDoorViews(
        ViewModelNumSubPaintedDoorViews: LiveData<String>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 refreshes the numSubPaintedDoorViews text.
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelWebViewDebuggable(
        ViewModelWebViewDebuggable: LiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDacCheckoutPage(
        ViewModelDacCheckoutPage: LiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x10 refreshes toggleDACCHeckoutPage.
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSimulateEkeyToEmailCall(
        ViewModelSimulateEkeyToEmailCall: LiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsInStagingEnvironment(
        ViewModelIsInStagingEnvironment: LiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x40 refreshes stagingModeSwitch.
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowAnalyticsInspector(
        ViewModelShowAnalyticsInspector: StateFlow<Boolean?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x80 is the only bit that touches analyticsInspectorSwitch apart from the
                // view-model and full-rebind bits.
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowProviderPicker(
        ViewModelShowProviderPicker: LiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSimulateEmailVerification(
        ViewModelSimulateEmailVerification: LiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x200 refreshes the simulateEmailVerification switch.
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsSubPaintedDoorCompleted(
        ViewModelIsSubPaintedDoorCompleted: LiveData<String>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x400 refreshes the isSubPaintedDoorCompleted text.
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller can try elsewhere. A
     * value of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (com.soltezo.app.BR.viewModel != variableId) return false
        setViewModel(variable as DeveloperVewModel?)
        return true
    }

    /**
     * Stores the view-model and sets bit 0x800, which makes the next pass re-read every source and
     * re-register it against this view-model. Passing null unregisters all sources and resets the
     * views to their defaults. Listeners stay attached but ignore events while the view-model is
     * null.
     */
    override fun setViewModel(ViewModel: DeveloperVewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        // Notifies observers of this binding's own property with the id shown, then requests a
        // rebind so the new bits are applied.
        notifyPropertyChanged(94)
        requestRebind()
    }

    /**
     * sViewsWithIds maps layout ids to slot indexes 33–42 for views that have an id but no binding
     * tag. mapBindings uses it to place those views into the array given to the constructor.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Indexes here must match the positions that the private constructor reads from the
            // array, for example 33 for the EditText and 34 for the button passed beside it.
            sViewsWithIds.put(R.id.armorPiercerEditText, 33)
            sViewsWithIds.put(R.id.armorPiercerButton, 34)
            sViewsWithIds.put(R.id.getCustomerIdButton, 35)
            sViewsWithIds.put(R.id.getUUIDButton, 36)
            sViewsWithIds.put(R.id.triggerPierceAmazon, 37)
            sViewsWithIds.put(R.id.triggerMobileScraping, 38)
            sViewsWithIds.put(R.id.resetOnboardingStatus, 39)
            sViewsWithIds.put(R.id.crashMe, 40)
            sViewsWithIds.put(R.id.clearPostPurchaseProtectData, 41)
            sViewsWithIds.put(R.id.subscriptionSectionHeader, 42)
        }
    }
}
