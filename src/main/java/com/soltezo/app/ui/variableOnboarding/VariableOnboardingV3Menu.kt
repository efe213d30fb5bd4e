/*
 * A custom ConstraintLayout that shows four onboarding features, each as either a pending row or a
 * completed row, picked by the model's showOnCompletedSection flag. Call setup first: it stores
 * the four models, builds each "name is off" label with styled spans, applies each model through
 * its update method and wires the pending-row clicks to the caller's callbacks. Each update method
 * stores its model, switches between the pending and completed rows, sets the descriptions and
 * loading views, then calls updateGeneralLayout. updateGeneralLayout reads all four lateinit
 * models, so calling an update method before setup throws if any model is still unset.
 */
package com.soltezo.app.ui.variableOnboarding

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltezo.app.R
import com.soltezo.app.database.model.enums.ActionCardType
import com.soltezo.app.databinding.VariableOnboardingV3MenuBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visibleOrGone
import com.soltezo.app.ui.extensions.setFont
import com.soltezo.app.ui.variableOnboarding.model.VariableOnboardingV3Model

/**
 * Passes defStyleAttr 0 to ConstraintLayout, so styling comes only from the given attrs.
 */
class VariableOnboardingV3Menu(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val _binding: VariableOnboardingV3MenuBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToParent true adds the inflated views as children of this
        // layout.
        _binding = VariableOnboardingV3MenuBinding.inflate(inflater, this, true)
    }

    private val binding: VariableOnboardingV3MenuBinding
        get() = _binding

    /**
     * The latest model for each card, written by setup and by the matching update method and read
     * together by updateGeneralLayout.
     */
    private lateinit var smartTrackingStatus: VariableOnboardingV3Model
    private lateinit var amazonSyncStatus: VariableOnboardingV3Model
    private lateinit var myLocationStatus: VariableOnboardingV3Model
    private lateinit var orderUpdatesStatus: VariableOnboardingV3Model

    /**
     * Returns the pending row and its description text for a card type and never the completed
     * row. Any type other than these four gives a pair of nulls, so callers must handle both
     * nulls.
     */
    fun getHighlightViewAndText(type: ActionCardType): Pair<ConstraintLayout?, TextView?> {
        return when (type) {
            ActionCardType.SMART_TRACKING -> {
                binding.smartTrackingCl to binding.smartTrackingDescriptionTv
            }

            ActionCardType.AMAZON_SYNC -> {
                binding.amazonCl to binding.amazonDescriptionTv
            }

            ActionCardType.MY_LOCATION -> {
                binding.locationCl to binding.locationDescriptionTv
            }

            ActionCardType.ORDER_UPDATES -> {
                binding.orderUpdatesCl to binding.orderUpdatesDescriptionTv
            }

            else -> {
                null to null
            }
        }
    }

    /**
     * Colors the characters from start up to, but not including, end with text_red.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored, and a negative start,
     * as from a failed indexOf, is out of range for setSpan.
     */
    fun setSpanColor(text: SpannableString, start: Int, end: Int) {
        text.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.text_red)
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun setup(
        smartTrackingStatus: VariableOnboardingV3Model,
        amazonSyncStatus: VariableOnboardingV3Model,
        myLocationStatus: VariableOnboardingV3Model,
        orderUpdatesStatus: VariableOnboardingV3Model,
        smartTrackingOff: (() -> Unit)?,
        amazonSyncOff: (() -> Unit)?,
        myLocationOff: (() -> Unit)?,
        orderUpdatesOff: (() -> Unit)?,
    ) {
        // All four fields are assigned before any update call, because each update method ends in
        // updateGeneralLayout, which reads every field.
        this.smartTrackingStatus = smartTrackingStatus
        this.amazonSyncStatus = amazonSyncStatus
        this.myLocationStatus = myLocationStatus
        this.orderUpdatesStatus = orderUpdatesStatus
        val smartTrackingText = context.getString(R.string.smart_tracking)
        val amazonSyncText = context.getString(R.string.amazon_sync)
        val myLocationText = context.getString(R.string.my_location)
        val orderUpdatesText = context.getString(R.string.order_updates)
        val isText = context.getString(R.string.`is`)
        val offText = context.getString(R.string.off_text)
        binding.smartTrackingTv.apply {
            // With the strings "Smart tracking", "is" and "off", the label is "Smart tracking is
            // off". isText is found at 15, so the regular font covers 15 to 17, and offText is
            // found at 18, so red covers 18 to 21. indexOf uses the first match.
            val nameText = smartTrackingText + " " + isText + " " + offText
            val spannableName = SpannableString(nameText)
            spannableName.setFont(
                this@VariableOnboardingV3Menu.context,
                spannableName.indexOf(isText),
                spannableName.indexOf(isText) + isText.length,
                R.font.rmneue_regular
            )
            // Only the off word turns red, and the rest keeps the TextView's own color.
            setSpanColor(
                spannableName,
                spannableName.indexOf(offText),
                spannableName.indexOf(offText) + offText.length
            )
            text = spannableName
        }
        // Builds the same three-part label as the smart tracking row, with the sync name in front.
        binding.amazonTv.apply {
            val nameText = amazonSyncText + " " + isText + " " + offText
            val spannableName = SpannableString(nameText)
            spannableName.setFont(
                this@VariableOnboardingV3Menu.context,
                spannableName.indexOf(isText),
                spannableName.indexOf(isText) + isText.length,
                R.font.rmneue_regular
            )
            setSpanColor(
                spannableName,
                spannableName.indexOf(offText),
                spannableName.indexOf(offText) + offText.length
            )
            text = spannableName
        }

        // Builds the same label with the location name.
        binding.locationTv.apply {
            val nameText = myLocationText + " " + isText + " " + offText
            val spannableName = SpannableString(nameText)
            spannableName.setFont(
                this@VariableOnboardingV3Menu.context,
                spannableName.indexOf(isText),
                spannableName.indexOf(isText) + isText.length,
                R.font.rmneue_regular
            )
            setSpanColor(
                spannableName,
                spannableName.indexOf(offText),
                spannableName.indexOf(offText) + offText.length
            )
            text = spannableName
        }

        // Builds the same label with the order updates name.
        binding.orderUpdatesTv.apply {
            val nameText = orderUpdatesText + " " + isText + " " + offText
            val spannableName = SpannableString(nameText)
            spannableName.setFont(
                this@VariableOnboardingV3Menu.context,
                spannableName.indexOf(isText),
                spannableName.indexOf(isText) + isText.length,
                R.font.rmneue_regular
            )
            setSpanColor(
                spannableName,
                spannableName.indexOf(offText),
                spannableName.indexOf(offText) + offText.length
            )
            text = spannableName
        }

        // Applies each model once. Because every call also runs updateGeneralLayout, the completed
        // heading and dividers are recomputed four times here.
        updateSmartTracking(smartTrackingStatus)
        updateAmazonSync(amazonSyncStatus)
        updateMyLocation(myLocationStatus)
        updateOrderUpdates(orderUpdatesStatus)

        binding.apply {
            // A tap runs the optional callback first, then calls gone(true) on the switch and
            // unchecks it, whatever the callback does.
            smartTrackingCl.setOnClickListener {
                smartTrackingOff?.invoke()
                smartTrackingStatusS.gone(true)
                smartTrackingStatusS.isChecked = false
            }
            // Unlike the other three rows, this handler only unchecks its switch and does not call
            // gone on it.
            amazonCl.setOnClickListener {
                amazonSyncOff?.invoke()
                amazonStatusS.isChecked = false
            }
            locationCl.setOnClickListener {
                myLocationOff?.invoke()
                locationStatusS.gone(true)
                locationStatusS.isChecked = false
            }
            orderUpdatesCl.setOnClickListener {
                orderUpdatesOff?.invoke()
                orderUpdatesStatusS.gone(true)
                orderUpdatesStatusS.isChecked = false
            }
        }
    }

    /**
     * Works out the completed heading and dividers from the four stored models. For example, with
     * only smart tracking and order updates completed, completeTv, divider and dividerLocation are
     * visible. dividerAmazonComplete is hidden because neither the sync nor location is completed,
     * and dividerLocationComplete is hidden too.
     */
    fun updateGeneralLayout() {
        val myLocationCompleted = myLocationStatus.showOnCompletedSection
        val orderUpdatesCompleted = orderUpdatesStatus.showOnCompletedSection
        binding.apply {
            // Shown when at least one card is completed.
            completeTv.visibleOrGone(
                smartTrackingStatus.showOnCompletedSection ||
                        amazonSyncStatus.showOnCompletedSection ||
                        myLocationCompleted ||
                        orderUpdatesCompleted
            )
            // Needs smart tracking completed plus at least one other completed card.
            divider.visibleOrGone(
                smartTrackingStatus.showOnCompletedSection &&
                        (orderUpdatesCompleted ||
                                amazonSyncStatus.showOnCompletedSection ||
                                myLocationCompleted)
            )
            // Needs order updates completed plus the sync or location completed.
            dividerAmazonComplete.visibleOrGone(
                orderUpdatesCompleted &&
                        (amazonSyncStatus.showOnCompletedSection ||
                                myLocationCompleted)
            )
            // Needs both the sync and location completed.
            dividerLocationComplete.visibleOrGone(
                amazonSyncStatus.showOnCompletedSection &&
                        myLocationCompleted
            )
            // Uses the same any-completed condition as completeTv, so the two always show or hide
            // together.
            dividerLocation.visibleOrGone(
                smartTrackingStatus.showOnCompletedSection ||
                        amazonSyncStatus.showOnCompletedSection ||
                        myLocationCompleted ||
                        orderUpdatesCompleted
            )
        }
    }

    /**
     * Both rows always get the same description, so switching rows never shows stale text.
     * description is a string resource id that getString resolves.
     */
    fun updateSmartTracking(smartTrackingStatus: VariableOnboardingV3Model) {
        this.smartTrackingStatus = smartTrackingStatus
        binding.smartTrackingCl.visibleOrGone(!smartTrackingStatus.showOnCompletedSection)
        binding.smartTrackingCompleteCl.visibleOrGone(smartTrackingStatus.showOnCompletedSection)
        binding.smartTrackingDescriptionTv.text =
            context.getString(smartTrackingStatus.description)
        binding.smartTrackingCompleteDescriptionTv.text =
            context.getString(smartTrackingStatus.description)
        // Loading shows the progress views in both rows, whichever row is visible.
        binding.smartTrackingPb.visibleOrGone(smartTrackingStatus.isLoading)
        binding.smartTrackingCompletePb.visibleOrGone(smartTrackingStatus.isLoading)
        // While loading, the completed row reads connecting. Otherwise it reads on_text.
        val text =
            if (smartTrackingStatus.isLoading)
                context.getString(R.string.connecting)
            else
                context.getString(R.string.on_text)
        binding.smartTrackingCompleteStatusTv.text = text
        // Calls gone with isLoading on the pending switch and the completed status icon.
        binding.smartTrackingStatusS.gone(smartTrackingStatus.isLoading)
        binding.smartTrackingCompleteStatusIv.gone(smartTrackingStatus.isLoading)
        updateGeneralLayout()
    }

    /**
     * This card takes only the visibility and description from its model, and has no progress view
     * or switch handling tied to isLoading.
     */
    fun updateAmazonSync(amazonSyncStatus: VariableOnboardingV3Model) {
        this.amazonSyncStatus = amazonSyncStatus
        binding.amazonCl.visibleOrGone(!amazonSyncStatus.showOnCompletedSection)
        binding.amazonCompleteCl.visibleOrGone(amazonSyncStatus.showOnCompletedSection)
        binding.amazonDescriptionTv.text =
            context.getString(amazonSyncStatus.description)
        binding.amazonCompleteDescriptionTv.text =
            context.getString(amazonSyncStatus.description)
        updateGeneralLayout()
    }

    /**
     * Like updateSmartTracking, but loading affects only the pending row's progress and switch,
     * and there is no completed status text.
     */
    fun updateMyLocation(myLocationStatus: VariableOnboardingV3Model) {
        this.myLocationStatus = myLocationStatus
        binding.locationCl.visibleOrGone(!myLocationStatus.showOnCompletedSection)
        binding.locationCompleteCl.visibleOrGone(myLocationStatus.showOnCompletedSection)
        binding.locationDescriptionTv.text =
            context.getString(myLocationStatus.description)
        binding.locationCompleteDescriptionTv.text =
            context.getString(myLocationStatus.description)
        binding.locationPb.visibleOrGone(myLocationStatus.isLoading)
        binding.locationStatusS.gone(myLocationStatus.isLoading)
        updateGeneralLayout()
    }

    /**
     * Same handling as updateMyLocation, for the order updates rows.
     */
    fun updateOrderUpdates(orderUpdatesStatus: VariableOnboardingV3Model) {
        this.orderUpdatesStatus = orderUpdatesStatus
        binding.orderUpdatesCl.visibleOrGone(!orderUpdatesStatus.showOnCompletedSection)
        binding.orderUpdatesCompleteCl.visibleOrGone(orderUpdatesStatus.showOnCompletedSection)
        binding.orderUpdatesDescriptionTv.text =
            context.getString(orderUpdatesStatus.description)
        binding.orderUpdatesCompleteDescriptionTv.text =
            context.getString(orderUpdatesStatus.description)
        binding.orderUpdatesPb.visibleOrGone(orderUpdatesStatus.isLoading)
        binding.orderUpdatesStatusS.gone(orderUpdatesStatus.isLoading)
        updateGeneralLayout()
    }
}
