/*
 * Shows the order details of a claim and lets the user copy each of them. The fragment observes
 * claim details from a view model shared across the claims navigation graph, then fills the text
 * fields and an item list from each emission. The title views and per-item icons become copy
 * buttons through CopyListener, which writes a labelled plain-text clip and shows a snackbar. The
 * copy-all button hands its work to the view model instead. The binding is set in onCreateView, so
 * it must exist before the observer in onViewCreated writes to it.
 */
package com.soltezo.app.ui.claims.merchant_covered

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import androidx.navigation.fragment.navGraphViewModels
import com.instabug.survey.announcements.cache.glide
import com.instabug.survey.announcements.cache.humanReadableWithDayOfWeek
import com.instabug.survey.announcements.cache.initRecyclerView
import com.instabug.survey.announcements.cache.redSnackbar
import com.instabug.survey.announcements.cache.snackbar
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentClaimsOrderInfoBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.ui.claims.ClaimsSharedViewModel
import com.soltezo.app.extensions.gone

class ClaimsOrderInfoFragment(viewModelFactory: RouteViewModelFactory) : Fragment() {

    /**
     * Scoped to the nav_claims graph, so every destination in that graph gets the same instance
     * while the graph is on the back stack. The factory comes from the constructor, so a fragment
     * factory must supply it when the fragment is created.
     */
    private val viewModel by navGraphViewModels<ClaimsSharedViewModel>(R.id.nav_claims) {
        viewModelFactory
    }

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentClaimsOrderInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = FragmentClaimsOrderInfoBinding.bind(
            inflater.inflate(
                R.layout.fragment_claims_order_info,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // emission rebinds every field and replaces every copy listener.
        viewModel.claimDetails.observe(viewLifecycleOwner) {
            binding.orderIdTv.text = it.sourceOrderNumber
            binding.orderDateTv.text = it.orderDate.humanReadableWithDayOfWeek()
            binding.orderEmailTv.text = it.email
            // Each listener captures the values of the current emission, so a later emission must
            // replace it to keep copied text in sync.
            requireView().findViewById<TextView>(R.id.orderIdTitleAndCopyButton)
                .setOnClickListener(
                    CopyListener(
                        it.sourceOrderNumber,
                        getString(R.string.order_id)
                    )
                )
            requireView().findViewById<TextView>(R.id.orderDateTitleAndCopyButton)
                .setOnClickListener(
                    CopyListener(
                        it.orderDate.humanReadableWithDayOfWeek(),
                        getString(R.string.order_date)
                    )
                )
            requireView().findViewById<TextView>(R.id.orderEmailTitleAndCopyButton)
                .setOnClickListener(
                    CopyListener(
                        it.email,
                        getString(R.string.email)
                    )
                )
            requireView().findViewById<TextView>(R.id.shippingAddressTitleAndCopyButton)
                .setOnClickListener(
                    CopyListener(
                        it.destination.toString(),
                        getString(R.string.shipped_to)
                    )
                )
            requireView().findViewById<TextView>(R.id.itemsTitleAndCopyButton)
                .setOnClickListener(
                    CopyListener(
                        it.itemsToString(),
                        getString(R.string.items)
                    )
                )

            binding.shippingAddressTv.text = it.destination.toString()
            // One row is created per item, and the lambda binds the row at the given index.
            binding.itemsRv.initRecyclerView(R.layout.view_claim_item, it.items.size) { holder, index ->
                val v = holder.itemView
                // The divider is set visible again on other rows because a recycled first row may
                // arrive with it hidden.
                if (index == 0) v.findViewById<View>(R.id.divider).gone()
                else v.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                val item = it.items[index]
                v.findViewById<TextView>(R.id.nameTv).text = item.name
                v.findViewById<TextView>(R.id.priceTv).text = item.getPriceString()
                if (item.imageUrl != null) {
                    v.findViewById<ImageView>(R.id.itemIv).glide(item.imageUrl!!)
                } else {
                    // Rows with no image URL hide the image view entirely instead of leaving an
                    // empty slot.
                    v.findViewById<ImageView>(R.id.itemIv).gone()
                }

                // For example, a name of "Mug" and a price string of "12.00" produce "Mug -
                // 12.00".
                val itemDetails = "${item.name} - ${item.getPriceString()}"
                v.findViewById<ImageView>(R.id.copyImageView).setOnClickListener(
                    CopyListener(
                        itemDetails,
                        getString(R.string.item)
                    )
                )
            }
        }

        // Registered once, outside the observer, because it reads the view model's current state
        // when clicked instead of a captured emission.
        requireView().findViewById<TextView>(R.id.copyAllButton).setOnClickListener {
            viewModel.handleCopyAllClick(requireContext(), resources)
            snackbar(getString(R.string.copied_to_clipboard), view)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    // Copies the given text to the clipboard, or reports a failure when there is nothing to copy
    private inner class CopyListener(
        private val text: String?,
        private val label: String
    ) : View.OnClickListener {
        /**
         * A null text shows the failure snackbar. Otherwise the success snackbar is shown, and the
         * safe call skips setting the clip when the clipboard service lookup returns null.
         */
        override fun onClick(v: View) {
            if (text != null) {
                snackbar(getString(R.string.copied_to_clipboard), requireView())
                ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText(label, text))
            } else {
                redSnackbar(getString(R.string.copy_failed), requireView())
            }
        }
    }
}
