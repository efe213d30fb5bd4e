/*
 * Shows a merchant's highlights and contact details in a bottom sheet. The merchant id from the
 * navigation arguments goes to the view model, and each emission of its merchantDetails rebuilds a
 * flat list of headers, tags, dividers and contact rows for the adapter. Contact rows open an
 * email chooser, an in-app web screen or the dialer. The binding is set in onCreateView and
 * cleared in onDestroy, so views are only touched between those calls.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.databinding.FragmentMerchantStoreBottomSheetBinding
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.WebFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MerchantMenuBottomSheetDialogFragment : Hilt_MerchantMenuBottomSheetDialogFragment() {
    @Inject
    lateinit var eventManager: EventManager

    private var _binding: FragmentMerchantStoreBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView assigns the backing field or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    /**
     * Share of the display height used as the sheet's minimum height: a 2000-pixel-tall screen
     * gives at least 1400 pixels.
     */
    private val percentageOfScreen = 0.7
    private val viewModel: MerchantMenuBottomSheetViewModel by viewModels()
    private val navArgs: MerchantMenuBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMerchantStoreBottomSheetBinding.inflate(inflater, container, false)
        val height = resources.displayMetrics.heightPixels
        binding.bottomLayout.minHeight = (height * percentageOfScreen).toInt()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the navigation argument to the view model before the observer below is registered.
        viewModel.merchantId.value = navArgs.merchantId

        // One adapter serves this view, and each emission replaces its whole list.
        val adapter = DiscoverMerchantBottomSheetAdapter(eventManager)
        binding.rvBottomDisplay.adapter = adapter
        binding.closeButton.setOnClickListener { dismiss() }

        // A null merchant skips every section, so an empty list is submitted.
        viewModel.merchantDetails.observe(viewLifecycleOwner) { merchant ->
            val displayList = mutableListOf<BottomSheetDisplay>()

            if (!merchant?.tags.isNullOrEmpty()) {
                if (displayList.isNotEmpty()){
                    displayList.add(BottomSheetDivider())
                }

                displayList.add(BottomSheetHeader(getString(R.string.highlights)))

                val tags = merchant?.tags?.toMutableList() ?: mutableListOf()
                // Negative values mean there is no top cause and are dropped.
                val topCause = navArgs.topCause.takeIf { it >= 0 }

                /*
                * A non-negative top cause passed in the arguments is moved to the front of the list. */
                topCause?.let {
                    // removeAt returns the tag it takes out, and that tag is inserted at index 0.
                    // For tags [a, b, c] and topCause 2, the order becomes [c, a, b]. The index
                    // must be below the tag count, or removeAt throws.
                    tags.add(0, tags.removeAt(it))
                }

                // The title falls back from detailedName to name to an empty string, and tag rows
                // get a click handler that does nothing.
                tags.forEachIndexed { index, tag ->
                    displayList += BottomSheetTag(
                        title = tag.detailedName ?: tag.name ?: "",
                        subtitle = tag.description,
                        iconUrl = tag.image?._url?.addUrlOptimizationTags(null),
                        onClick = { })

                    // Dividers go only between tags, so three tags give tag, divider, tag,
                    // divider, tag.
                    if (index != tags.lastIndex) {
                        displayList += BottomSheetTagDivider()
                    }
                }
            }

            // Marks where contact rows will begin, so the contact header can be inserted at that
            // index later.
            val lengthOfContactSection = displayList.size

            val contactEmail = merchant?.contactEmail
            if (!contactEmail.isNullOrBlank()) {
                displayList += BottomSheetContact(
                    title = getString(R.string.email),
                    subtitle = contactEmail,
                    onClick = {
                        val email = contactEmail
                        val context = requireContext()
                        try {
                            // ACTION_SENDTO with a bare mailto URI limits the chooser to email
                            // apps, and the address travels in EXTRA_EMAIL.
                            Intent(Intent.ACTION_SENDTO).apply {
                                data = "mailto:".toUri()
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                            }.also { context.startActivity(Intent.createChooser(it, context.getString(R.string.send_email))) }
                        } catch (_: ActivityNotFoundException) {
                            // startActivity throws when no app handles the intent, and a toast is
                            // shown instead.
                            context.toast(context.getString(R.string.no_email_app_found))
                        }
                    }
                )
            }

            val contactLink = merchant?.contactLink
            if (!contactLink.isNullOrBlank()) {
                // Opens the link inside the app through the web navigation graph, passing the link
                // for both arguments.
                displayList += BottomSheetContact(
                    title = getString(R.string.website),
                    subtitle = contactLink,
                    onClick = {
                        val link = contactLink
                        findNavController().navigateSafe(
                            WebFragmentDirections.toWebNavGraph(link, link)
                        )
                    }
                )
            }

            val contactPhone = merchant?.contactPhone
            if (!contactPhone.isNullOrBlank()) {
                displayList += BottomSheetContact(
                    title = getString(R.string.phone),
                    subtitle = contactPhone,
                    onClick = {
                        val number = contactPhone
                        val context = requireContext()
                        val intent = Intent(Intent.ACTION_DIAL, "tel:$number".toUri())
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call.
                            context.startActivity(intent)
                        } catch (_: ActivityNotFoundException) {
                            // No dialer app is installed, so the tap does nothing.
                        }
                    }
                )
            }

            // The Contact header is added only when at least one contact row was appended. With 5
            // highlight items plus email and phone, the size goes from 5 to 7 and the header lands
            // at index 5, ahead of the email row.
            if (displayList.size > lengthOfContactSection) {
                displayList.add(
                    index = lengthOfContactSection,
                    element = BottomSheetHeader(title = getString(R.string.contact))
                )
            }

            // Replaces the adapter's content with the rebuilt list on every emission.
            adapter.submitList(displayList)
        }
    }
}
