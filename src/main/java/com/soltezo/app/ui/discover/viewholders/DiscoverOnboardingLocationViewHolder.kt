/*
 * Holds the onboarding location binding as a plain RecyclerView.ViewHolder, with no bind method of
 * its own.
 */
package com.soltezo.app.ui.discover.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.databinding.DiscoverOnboardingLocationItemBinding

class DiscoverOnboardingLocationViewHolder(
    val binding: DiscoverOnboardingLocationItemBinding
) : RecyclerView.ViewHolder(binding.root)
