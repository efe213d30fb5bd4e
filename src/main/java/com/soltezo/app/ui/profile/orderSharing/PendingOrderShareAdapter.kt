/*
 * Binds each pending share row to an inflated item view that shows the merchant and the recipient.
 * The approve and reject buttons pass the row's order and recipient ids to shareCallback with true
 * or false, and tapping the whole item passes the order id to navCallback. The list is a plain
 * public property, so whoever replaces it must also notify the adapter.
 */
package com.soltezo.app.ui.profile.orderSharing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularimageview.CircularImageView
import com.soltezo.app.R

class PendingOrderShareAdapter(
    private val shareCallback: (String, String, Boolean) -> Unit,
    private val navCallback: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder; assigning a new list does not refresh the view by
     * itself.
     */
    var pendingSharedOrders: List<PendingSharedOrder> = listOf()

    /**
     * Holds only the root view, so child views are looked up by id on each bind.
     */
    class PendingOrderShareHolder(val view: View): RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return pendingSharedOrders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PendingOrderShareHolder, for any
        // view type.
        val holderView = (holder as PendingOrderShareHolder).view
        val pendingShare = pendingSharedOrders[position]

        val merchantOrderTextView = holderView.findViewById<TextView>(R.id.merchantForSharedOrderTextView)
        merchantOrderTextView.text = holderView.resources.getString(
            R.string.your_merchant_order,
            pendingShare.merchantName
        )

        val receiverNameTextView = holderView.findViewById<TextView>(R.id.receiverNameTextView)
        receiverNameTextView.text = pendingShare.recipientName

        val approveShareButton = holderView.findViewById<CircularImageView>(R.id.approveShareButton)
        // Listeners are set again on each bind so that a recycled view acts on its current row,
        // not the one it showed before.
        approveShareButton.setOnClickListener {
            shareCallback(
                pendingShare.orderId,
                pendingShare.recipientCustomerId,
                true
            )
        }

        val rejectShareButton = holderView.findViewById<CircularImageView>(R.id.rejectShareButton)
        rejectShareButton.setOnClickListener {
            shareCallback(
                pendingShare.orderId,
                pendingShare.recipientCustomerId,
                false
            )
        }

        holderView.setOnClickListener {
            navCallback.invoke(pendingShare.orderId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        return PendingOrderShareHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_pending_order_share, parent, false))
    }
}
