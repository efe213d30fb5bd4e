/*
 * Shows a two-tab pager, merchant contact and order details, for the claim held in a view model
 * shared across the claims navigation graph. The title follows the claim's merchant name. Back and
 * close clicks are passed to the view model, which emits events that this fragment observes and
 * turns into back-stack pops. Each page selection is tracked as a screen view tagged with the
 * merchant name.
 */
package com.soltezo.app.ui.claims.merchant_covered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.instabug.survey.announcements.cache.observeContentIfNotHandled
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentOrderMerchantInfoBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.claims.ClaimsSharedViewModel

class OrderMerchantInfoFragment(
    val viewModelFactory: RouteViewModelFactory,
    val eventManager: EventManager
) : Fragment() {

    /**
     * Scoped to the nav_claims back stack entry, so other destinations in that graph get the same
     * instance, built by viewModelFactory.
     */
    val viewModel: ClaimsSharedViewModel by navGraphViewModels(R.id.nav_claims) { viewModelFactory }
    lateinit var binding: FragmentOrderMerchantInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentOrderMerchantInfoBinding.bind(inflater.inflate(R.layout.fragment_order_merchant_info, container, false))
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The local val lets the lambdas below capture a plain reference instead of re-reading the
        // lateinit property.
        val binding = this.binding

        viewModel.claimDetails.observe(viewLifecycleOwner) {
            binding.title.text = getString(R.string.please_contact_blank, it.merchant.name)
        }

        binding.backButton.setOnClickListener { viewModel.handleBackClicked() }
        binding.closeButton.setOnClickListener { viewModel.handleCloseClicked() }

        binding.viewPager.adapter =
            ClaimOrderMerchantAdapter(this, viewModelFactory)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                // Position 0 is labelled merchant and every other position is labelled order,
                // matching the tracking branch in onPageSelected.
                0 -> getString(R.string.merchant)
                else -> getString(R.string.order)
            }
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val eventProperties = mutableMapOf<String, String>()
                // If claim details have not loaded yet, no property is added and the event is
                // still tracked with an empty map.
                viewModel.claimDetails.value?.merchant?.name?.also {
                    eventProperties["Merchant"] = it
                }

                when (position) {
                    0 -> TrackEvent.ViewScreen("Resolve - Merchant Contact", eventProperties).also {
                        eventManager.track(it)
                    }

                    else -> TrackEvent.ViewScreen("Resolve - Order Details", eventProperties).also {
                        eventManager.track(it)
                    }
                }
            }
        })

        viewModel.handleClose.observeContentIfNotHandled(viewLifecycleOwner) {
            // The inclusive pop removes the whole claims graph, which also clears the shared view
            // model's scope.
            findNavController().popBackStack(R.id.nav_claims, true)
        }

        viewModel.handleBack.observeContentIfNotHandled(viewLifecycleOwner) {
            // Pops only the current destination and stays within the claims flow.
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
