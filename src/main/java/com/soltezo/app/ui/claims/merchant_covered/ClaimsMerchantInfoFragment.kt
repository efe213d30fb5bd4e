/*
 * Shows up to three groups of merchant contact details for a claim: company, support and returns.
 * The details come from a view model scoped to the claims navigation graph. The view is inflated
 * in onCreateView. Then, on each claimDetails value, the first contact of each type fills in or
 * hides that group's title, website, email, phone and divider.
 */
package com.soltezo.app.ui.claims.merchant_covered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels

import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentClaimsMerchantInfoBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.model.ClaimMerchantContact
import com.soltezo.app.model.ClaimMerchantType
import com.soltezo.app.ui.claims.ClaimsSharedViewModel
import com.soltezo.app.extensions.gone

class ClaimsMerchantInfoFragment(private val viewModelFactory: RouteViewModelFactory) : Fragment() {

    /**
     * Set in onCreateView, and the observer in onViewCreated reads it, so it must not be used
     * before inflation.
     */
    lateinit var binding: FragmentClaimsMerchantInfoBinding

    /**
     * Scoped to the nav_claims graph, so fragments in that graph share one instance made by the
     * injected factory.
     */
    private val viewModel: ClaimsSharedViewModel by navGraphViewModels(R.id.nav_claims) { viewModelFactory }

    // Hides the whole section when there is no contact or it has no details at all
    private fun setupContact(
        contact: ClaimMerchantContact?,
        title: TextView,
        websiteTv: TextView,
        emailTv: TextView,
        phoneTv: TextView,
        divider: View
    ) {
        if (contact == null || (contact.websiteUrl == null && contact.email == null && contact.phoneNumber == null)) {
            title.gone()
            websiteTv.gone()
            emailTv.gone()
            phoneTv.gone()
            divider.gone()
        } else {
            // Each field is set or hidden on its own. For example, a contact with only an email
            // keeps its title, email row and divider, but its website and phone rows are hidden.
            contact.websiteUrl?.let { websiteTv.text = it } ?: websiteTv.gone()
            contact.email?.let { emailTv.text = it } ?: emailTv.gone()
            contact.phoneNumber?.let { phoneTv.text = it } ?: phoneTv.gone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container, because the fragment host
        // adds the returned view itself.
        binding = FragmentClaimsMerchantInfoBinding.bind(
            inflater.inflate(
                R.layout.fragment_claims_merchant_info,
                container,
                false
            )
        )
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs again for each new value while the view exists. Contacts of the same type after the
        // first are ignored.
        viewModel.claimDetails.observe(viewLifecycleOwner) { details ->
            val merchantContacts = details.merchant.merchantContacts

            setupContact(
                merchantContacts.firstOrNull { it.type == ClaimMerchantType.COMPANY },
                binding.generalTitle,
                binding.generalWebsiteTv,
                binding.generalEmailTv,
                binding.generalPhoneTv,
                binding.divider1
            )

            setupContact(
                merchantContacts.firstOrNull { it.type == ClaimMerchantType.SUPPORT },
                binding.supportTitle,
                binding.supportWebsiteTv,
                binding.supportEmailTv,
                binding.supportPhoneTv,
                binding.divider2
            )

            setupContact(
                merchantContacts.firstOrNull { it.type == ClaimMerchantType.RETURNS },
                binding.returnsTitle,
                binding.returnsWebsiteTv,
                binding.returnsEmailTv,
                binding.returnsPhoneTv,
                binding.divider3
            )
        }
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
