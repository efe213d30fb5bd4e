/*
 * Binds a resolve-flow dialog layout to two view models: BaseResolveFlowViewModel drives the back
 * button, title, error warning, header visibility, dialog background and the dialog buttons, and
 * ResolveFlowViewModel supplies the header's selected item, item count and a blurred backdrop.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes those bits, recomputes just the affected values and pushes them to the views. The
 * header and dialog-button bindings are included children that share the lifecycle owner and are
 * flushed at the end of every pass.
 */
package com.soltezo.app.databinding

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.generated.callback.Function0
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.ResolveFlowViewModel

/**
 * os holds the 11 views mapped from the layout: the dialog-button binding sits at 6, the header
 * binding at 5, and id-only views at 7 to 10. Both listener interfaces are implemented so the
 * callback objects built in init can call back into this instance.
 */
class FragmentBaseResolveFlowBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<out Any?>,
) : FragmentBaseResolveFlowBinding(
    bindingComponent,
    root,
    os[2] as ImageView?,
    os[10] as LinearLayout?,
    os[0] as ConstraintLayout?,
    os[6] as ResolveFlowDialogButtonsBinding?,
    os[4] as TextView?,
    os[5] as ViewResolveCenterIssueResolutionHeaderBinding?,
    os[9] as ScrollView?,
    os[3] as TextView?,
    os[7] as View?,
),
    Function0.Listener,
    OnClickListener.Listener {
    /**
     * Pending-work bits: 0x1 header, 0x2 dialog content, 0x4 item count, 0x8 selected item, 0x10
     * dialog buttons, 0x20 resolveFlowViewModel set, 0x40 viewModel set, 0x80 full pass. Every
     * write happens under synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long

    /**
     * The view at index 1, which contains the included header; it gets the rounded-corner
     * background when the dialog is not transparent.
     */
    @JvmField
    val mboundView1: ConstraintLayout

    /**
     * Click callback with id 2, attached to the back button only during a full pass.
     */
    @JvmField
    val mCallback236: OnClickListener
    /**
     * Given to the header as its edit-click callback during a full pass.
     */
    @JvmField
    val mCallback235: Function0

    /**
     * mapBindings walks the root once and collects the 11 views, including the two included
     * bindings, into the array the private constructor indexes.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds),
    )

    init {
        // All bits are set so the field is initialized; invalidateAll at the end of init narrows
        // it to 0x80.
        mDirtyFlags = -0x1
        backButton.setTag(null)
        dialogBackground.setTag(null)
        // Ties the included binding to this one as its containing binding.
        setContainedBinding(dialogButtons)
        errorWarning.setTag(null)
        setContainedBinding(header)
        mboundView1 = os[1] as ConstraintLayout
        mboundView1.setTag(null)
        title.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this)
        mCallback235 = Function0(
            this,
        )

        mCallback236 = OnClickListener(
            this,
            2,
        )
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed: 0x80 alone matches every mask in
            // executeBindings, so all values are recomputed and the one-time wiring runs.
            mDirtyFlags = 0x80L
        }
        header.invalidateAll()
        dialogButtons.invalidateAll()
        requestRebind()
    }

    /**
     * Pending means any local bit is set or either child binding still has unexecuted changes; the
     * children are checked outside the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (header.hasPendingBindings()) {
            return true
        }
        if (dialogButtons.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun onFieldChange(
        localFieldId: Int,
        sender: Any?,
        fieldId: Int,
    ): Boolean {
        // Dispatches on the id the source was registered under: 1 to 3 are the LiveData ids from
        // executeBindings, and 0 and 4 are the header and dialog-button bindings. Any other id
        // returns false, so no rebind follows.
        when (localFieldId) {
            0 -> {
                return onChangeNullableHeader(
                    (sender as ViewResolveCenterIssueResolutionHeaderBinding?),
                    fieldId,
                )
            }
            1 -> {
                return onChangeResolveFlowViewModelDialogContent(
                    (sender as LiveData<*>?),
                    fieldId,
                )
            }
            2 -> {
                return onChangeResolveFlowViewModelNumOfItemsToDisplayHeader(
                    (sender as LiveData<*>?),
                    fieldId,
                )
            }
            3 -> {
                return onChangeResolveFlowViewModelSelectedItem(
                    (sender as LiveData<*>?),
                    fieldId,
                )
            }
            4 -> {
                return onChangeNullableDialogButtons(
                    (sender as ResolveFlowDialogButtonsBinding?),
                    fieldId,
                )
            }
        }
        return false
    }

    private fun onChangeNullableHeader(
        sender: ViewResolveCenterIssueResolutionHeaderBinding?,
        fieldId: Int,
    ): Boolean {
        // Each handler reacts only to BR._all, sets its own bit and returns true so a rebind is
        // scheduled; narrower field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Local id 1 is registered in executeBindings on viewModel's dialogContent; its bit 0x2 is
     * tested by mask 0xC2.
     */
    private fun onChangeResolveFlowViewModelDialogContent(
        sender: LiveData<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 is tested by masks 0xA4 and 0xAC, so it refreshes only the header item count.
     */
    private fun onChangeResolveFlowViewModelNumOfItemsToDisplayHeader(
        sender: LiveData<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeResolveFlowViewModelSelectedItem(
        sender: LiveData<*>?,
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

    /**
     * Bit 0x10, like 0x1, appears in no mask; it only keeps hasPendingBindings true until
     * executeBindingsOn flushes the child.
     */
    private fun onChangeNullableDialogButtons(
        sender: ResolveFlowDialogButtonsBinding?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // A value of the wrong type fails the cast and throws; an unknown id returns false.
        when (variableId) {
            BR.viewModel -> setViewModel(variable as BaseResolveFlowViewModel?)
            BR.resolveFlowViewModel -> setResolveFlowViewModel(variable as ResolveFlowViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x20 makes the next pass re-read the item count, the selected item and the blurred
     * background. With null, that pass unregisters those sources and uses count 0 and no item.
     */
    override fun setResolveFlowViewModel(resolveFlowViewModel: ResolveFlowViewModel?) {
        mResolveFlowViewModel = resolveFlowViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }

    /**
     * Bit 0x40 covers the dialog content values and the dialog buttons' view model (masks 0xC2 and
     * 0xC0).
     */
    override fun setViewModel(viewModel: BaseResolveFlowViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(117)
        requestRebind()
    }

    /**
     * Passes the owner down so LiveData in the included bindings is observed under the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        header.lifecycleOwner = lifecycleOwner
        dialogButtons.lifecycleOwner = lifecycleOwner
    }

    /**
     * Executes pending data bindings and displays them.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // The flags are read and reset in one locked step: changes that arrive during the pass
            // set fresh bits for another pass and are not lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Each view model is read once, so the whole pass works with one instance even if a setter
        // runs meanwhile.
        val mResolveFlowViewModel = mResolveFlowViewModel
        val mViewModel = mViewModel
        var selectedItemValue: ResolveFlowIssueObject? = null
        var numOfItemsToDisplayHeaderValue = 0
        var blurredBackground: Bitmap? = null
        // Example: a selectedItem change sets only 0x8, so 0xAC and 0xA8 match but 0xA4 and 0xA0
        // do not; only header.setModel runs below. Setting resolveFlowViewModel (0x20) matches all
        // three inner masks.
        if ((dirtyFlags and 0xACL) != 0L) {
            if ((dirtyFlags and 0xA4L) != 0L) {
                val numOfItemsToDisplayHeader = mResolveFlowViewModel?.numOfItemsToDisplayHeader
                // Re-registering moves observation to the current model's LiveData under local id
                // 2, or drops it when there is none, so later value changes reach onFieldChange.
                updateLiveDataRegistration(
                    2,
                    numOfItemsToDisplayHeader,
                )
                // safeUnbox turns a missing value into 0.
                numOfItemsToDisplayHeaderValue =
                    ViewDataBinding.safeUnbox(
                        numOfItemsToDisplayHeader?.value,
                    )
            }
            if ((dirtyFlags and 0xA8L) != 0L) {
                val selectedItem = mResolveFlowViewModel?.selectedItem
                updateLiveDataRegistration(
                    3,
                    selectedItem,
                )
                selectedItemValue = selectedItem?.value
            }
            // The bitmap is fetched only when the model is set or on a full pass; it is not
            // observed.
            if ((dirtyFlags and 0xA0L) != 0L) {
                if (mResolveFlowViewModel != null) {
                    blurredBackground = mResolveFlowViewModel.resolveCenterRepository.getBlurredBackground()
                }
            }
        }

        var headerVisibility = View.VISIBLE
        var errorWarningVisibility = View.VISIBLE
        var backButtonVisibility = View.VISIBLE
        var backButtonRes = 0
        var screenTitle: String? = null
        var isEditQuantityVisible = false
        var hasTransparentBackground = false
        var backgroundDrawableResId: Int? = null
        // When dialog content is null the defaults above stand: everything visible, no title, back
        // icon resource 0, background untouched.
        if ((dirtyFlags and 0xC2L) != 0L) {
            val dialogContent = mViewModel?.dialogContent
            updateLiveDataRegistration(
                1,
                dialogContent,
            )
            val dialogContentValue = dialogContent?.value

            if (dialogContentValue != null) {
                // A transparent dialog gets no resource, so the let block below skips it and
                // mboundView1 keeps its current background.
                if (!dialogContentValue.hasTransparentBackground) {
                    backgroundDrawableResId = R.drawable.bg_resolve_flow_rounded_corners
                } else {
                    backgroundDrawableResId = null
                }
                errorWarningVisibility = if (dialogContentValue.showErrorWarning) View.VISIBLE else View.GONE
                isEditQuantityVisible = dialogContentValue.isEditQuantityVisible
                headerVisibility = if (dialogContentValue.hideHeader) View.GONE else View.VISIBLE
                hasTransparentBackground = dialogContentValue.hasTransparentBackground
                backButtonRes = dialogContentValue.backButtonRes
                val context = root.context
                val numberOfScreens = dialogContentValue.numberOfScreens
                // A single screen has a plain title, otherwise the title shows the screen position
                screenTitle = if (numberOfScreens == 1) {
                    context.getString(dialogContentValue.screenTitle)
                } else {
                    // Example: numberOfScreens 3 and currentScreenNumber 2 format the title
                    // resource with arguments 2 and 3.
                    context.getString(
                        dialogContentValue.screenTitle,
                        dialogContentValue.currentScreenNumber,
                        numberOfScreens,
                    )
                }
                backButtonVisibility = if (dialogContentValue.hideBackButton) View.GONE else View.VISIBLE
            }
        }
        // Listeners and the fixed header settings are wired only on a full pass; later partial
        // passes leave them in place.
        if ((dirtyFlags and 0x80L) != 0L) {
            backButton.setOnClickListener(mCallback236)

            header.setIsFinalItem(true)

            header.setOnEditClickCallback(mCallback235)
        }
        if ((dirtyFlags and 0xC2L) != 0L) {
            backButton.visibility = backButtonVisibility
            backButton.setImageResource(backButtonRes)
            errorWarning.visibility = errorWarningVisibility
            header.root.visibility = headerVisibility
            header.setIsEditVisible(isEditQuantityVisible)
            // The header uses a solid background exactly when the dialog itself is transparent.
            header.setUseSolidBackgroundColor(hasTransparentBackground)
            backgroundDrawableResId?.let {
                mboundView1.setBackgroundResource(it)
            }
            TextViewBindingAdapter.setText(title, screenTitle)
            // The title follows the back button's visibility, so hideBackButton hides both.
            title.visibility = backButtonVisibility
        }
        if ((dirtyFlags and 0xA0L) != 0L) {
            // A null bitmap leaves the current background. Otherwise the bitmap is shown with the
            // black_solid_21 color composited over it by SRC_OVER.
            if (blurredBackground != null) {
                val drawable = BitmapDrawable(dialogBackground.resources, blurredBackground)
                val color = ContextCompat.getColor(dialogBackground.context, R.color.black_solid_21)
                drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)
                dialogBackground.background = drawable
            }
        }
        if ((dirtyFlags and 0xC0L) != 0L) {
            // The dialog buttons get the same BaseResolveFlowViewModel as this binding.
            dialogButtons.setViewModel(mViewModel)
        }
        if ((dirtyFlags and 0xA8L) != 0L) {
            header.setModel(selectedItemValue)
        }
        if ((dirtyFlags and 0xA4L) != 0L) {
            header.setNumOfItems(numOfItemsToDisplayHeaderValue)
        }
        // The included bindings are flushed on every pass, whether or not 0x1 or 0x10 was set.
        executeBindingsOn(header)
        executeBindingsOn(dialogButtons)
    }

    /**
     * Listener for the [backButton] onClick callback.
     */
    override fun _internalCallbackOnClick(
        id: Int,
    ) {
        // The click id is not used; with no viewModel set, the click does nothing.
        val mViewModel = mViewModel
        if (mViewModel != null) {
            mViewModel.handleBackButton()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(
            11,
        )

        /**
         * The dialog-buttons layout is included in view 0 and stored at index 6, and the header
         * layout is included in view 1 and stored at index 5.
         */
        init {
            sIncludes.setIncludes(
                0,
                arrayOf(
                    "resolve_flow_dialog_buttons",
                ),
                intArrayOf(
                    6,
                ),
                intArrayOf(
                    R.layout.resolve_flow_dialog_buttons,
                ),
            )

            sIncludes.setIncludes(
                1,
                arrayOf(
                    "view_resolve_center_issue_resolution_header",
                ),
                intArrayOf(
                    5,
                ),
                intArrayOf(
                    R.layout.view_resolve_center_issue_resolution_header,
                ),
            )
        }

        /**
         * Maps the ids of views with no binding expressions to their slots 7 to 10 in os.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(
                R.id.topPadding,
                7,
            )
            sViewsWithIds.put(
                R.id.dialogCard,
                8,
            )
            sViewsWithIds.put(
                R.id.scrollView,
                9,
            )
            sViewsWithIds.put(
                R.id.customContent,
                10,
            )
        }
    }
}
