/*
 * Renders a delivery timeline as a RecyclerView list that mixes carrier checkpoints and merchant
 * messages. getItemViewType maps each item's runtime type to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it in. Each row draws connector lines:
 * the line below is solid for past entries and dotted for future-dated ones, the short segment
 * above follows the previous entry, and the last row has no line below. Binding a merchant message
 * row invokes the constructor callback.
 */
package com.soltezo.app.ui.orderInfo.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewPackageCheckpointBinding
import com.soltezo.app.databinding.ViewPackageMerchantMessageBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.tracker.model.DeliveryCheckpoint
import com.soltezo.app.tracker.model.DeliveryHistory
import com.soltezo.app.tracker.model.DeliveryMerchantMessage
import com.soltezo.app.tracker.model.enums.MerchantMessageType
import java.util.Date

/**
 * Reads the date of either known subtype. Any other DeliveryHistory, or a missing date, yields
 * null, which the timeline treats as past because every comparison checks for == true.
 */
private val DeliveryHistory.time: Date?
    get() = (this as? DeliveryCheckpoint)?.date ?: (this as? DeliveryMerchantMessage)?.date

/**
 * The list is stored as given and read by position on every call, so its owner must notify the
 * adapter after changing it.
 */
internal class CheckpointsAdapter(
    private val deliveryHistoryList: ArrayList<DeliveryHistory>,
    private val onMerchantMessageShown: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * DEFAULT covers DeliveryHistory subtypes that have no layout of their own.
     */
    companion object {
        private const val CHECKPOINT = 0
        private const val MERCHANT_MESSAGE = 1
        private const val DEFAULT = 99
    }

    override fun getItemCount(): Int = deliveryHistoryList.size

    override fun getItemViewType(position: Int): Int {
        return when (deliveryHistoryList[position]) {
            is DeliveryCheckpoint -> CHECKPOINT
            is DeliveryMerchantMessage -> MERCHANT_MESSAGE
            else -> DEFAULT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deliveryHistory = deliveryHistoryList[position]

        // The holder type selects the branch. The cast is safe only because getItemViewType and
        // onCreateViewHolder pair CHECKPOINT with CheckpointViewHolder.
        if (holder is CheckpointViewHolder) {
            val checkpoint = deliveryHistory as DeliveryCheckpoint
            // The previous entry may be either subtype; only its time is read.
            val previousCheckpoint = if (position > 0) deliveryHistoryList[position - 1] else null
            val isCheckpointTitleMissing = checkpoint.title.isNullOrEmpty()

            holder.viewBinding.apply {
                // Header falls back to the message when there is no title
                if (!isCheckpointTitleMissing) {
                    headerTv.gone(false)
                    headerTv.text = checkpoint.title
                } else if (!checkpoint.message.isNullOrEmpty()) {
                    headerTv.gone(false)
                    headerTv.text = checkpoint.message
                } else headerTv.gone()

                // With no title but a message such as "Arrived", the header and the description
                // both show "Arrived".
                if (checkpoint.message.isNullOrEmpty()) {
                    descriptionTv.gone()
                } else {
                    descriptionTv.visible()
                    descriptionTv.text = checkpoint.message
                }

                // A future-dated entry gets a gray dot and a dotted line below. Because the date
                // is compared with the current time at bind, the same row can change style on a
                // later rebind.
                if (checkpoint.time?.after(Date()) == true) {
                    solidLine.gone()
                    dottedLine.visible()
                    dot.background = AppCompatResources.getDrawable(root.context, R.drawable.shape_checkpoint_circle_gray)

                } else {
                    solidLine.visible()
                    dottedLine.gone()
                    dot.background = AppCompatResources.getDrawable(root.context, R.drawable.shape_checkpoint_circle)
                }

                when {
                    // The first row has no segment above. Otherwise the segment is dotted when the
                    // previous entry is future-dated. Example: for [past, future, future], row 1
                    // gets a solid segment and row 2 a dotted one.
                    position == 0 -> {
                        smallSolidLine.gone()
                        smallDottedSolidLine.gone()
                    }
                    previousCheckpoint?.time?.after(Date()) == true -> {
                        smallDottedSolidLine.visible()
                        smallSolidLine.gone()
                    }
                    else -> {
                        smallSolidLine.visible()
                        smallDottedSolidLine.gone()
                    }
                }

                // The last row hides both lines below, overriding the choice made earlier, so this
                // block must stay after that one.
                if (position + 1 == deliveryHistoryList.size || deliveryHistoryList.size == 1) {
                    solidLine.gone()
                    dottedLine.gone()
                }
            }
        } else if (holder is MerchantMessagesViewHolder) {
            val merchantMessage = deliveryHistory as DeliveryMerchantMessage
            val previousMessage = if (position > 0) deliveryHistoryList[position - 1] else null

            // This when is used as an exhaustive expression over the enum, so adding a
            // MerchantMessageType value requires a new branch here.
            val icon = when (merchantMessage.type) {
                MerchantMessageType.CARRIER_PICK_UP_DELAYED -> R.drawable.ic_cds_clock
                MerchantMessageType.OTHER -> R.drawable.ic_cds_info
            }

            holder.viewBinding.apply {
                messageTypeIv.setImageResource(icon)
                messageTitleTv.text = merchantMessage.title
                merchantMessageTV.text = merchantMessage.message

                val dottedLine = holder.viewBinding.dottedLine
                val solidLine = holder.viewBinding.solidLine
                // This uses the same past and future rule as checkpoint rows, but the dot drawable
                // is left as the layout defines it.
                val isPendingMessage = merchantMessage.time?.after(Date()) == true
                if (isPendingMessage) {
                    solidLine.gone()
                    dottedLine.visible()
                } else {
                    solidLine.visible()
                    dottedLine.gone()
                }

                val smallDottedLine = holder.viewBinding.smallDottedSolidLine
                val smallSolidLine = holder.viewBinding.smallSolidLine
                when {
                    position == 0 -> {
                        smallSolidLine.gone()
                        smallDottedLine.gone()
                    }
                    previousMessage?.time?.after(Date()) == true -> {
                        smallDottedLine.visible()
                        smallSolidLine.gone()
                    }
                    else -> {
                        smallSolidLine.visible()
                        smallDottedLine.gone()
                    }
                }

                if (position + 1 == deliveryHistoryList.size || deliveryHistoryList.size == 1) {
                    solidLine.gone()
                    dottedLine.gone()
                }
            }

            // This runs on every bind of a merchant row, including rebinds after scrolling, so one
            // message can trigger the callback many times.
            onMerchantMessageShown()
        }
    }

    /**
     * viewType comes from getItemViewType. Inflating with attachToRoot false leaves attaching to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHECKPOINT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_package_checkpoint, parent, false)
                val viewBinding = ViewPackageCheckpointBinding.bind(view)
                CheckpointViewHolder(viewBinding)
            }

            MERCHANT_MESSAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_package_merchant_message, parent, false)
                val viewBinding = ViewPackageMerchantMessageBinding.bind(view)
                MerchantMessagesViewHolder(viewBinding)
            }

            else -> DefaultViewHolder(TextView(parent.context))
        }
    }

    /**
     * A blank TextView holder for unknown subtypes. onBindViewHolder matches neither branch for
     * it, so it stays empty.
     */
    class DefaultViewHolder(view: TextView) : RecyclerView.ViewHolder(view)
    class MerchantMessagesViewHolder(val viewBinding: ViewPackageMerchantMessageBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class CheckpointViewHolder(val viewBinding: ViewPackageCheckpointBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
