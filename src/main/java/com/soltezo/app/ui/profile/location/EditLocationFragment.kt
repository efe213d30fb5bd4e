/*
 * Shows a city search screen by binding the view model to the layout and feeding its suggestion
 * list into an adapter. A tapped suggestion goes to the previous back stack entry and then to the
 * view model. The view model's pop-back signal closes the screen, and the view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.soltezo.app.ui.profile.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.DiscoverOnboardingLocationItemBinding
import com.soltezo.app.databinding.FragmentEditLocationBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.showSoftKeyboard
import com.soltezo.app.location.repositories.model.LocationSuggestion
import com.soltezo.app.ui.discover.viewholders.DiscoverOnboardingLocationViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditLocationFragment : Hilt_EditLocationFragment() {

    private var _binding: FragmentEditLocationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!
    val viewModel: EditLocationViewModel by viewModels()
    override val showToolbar: Boolean = true
    override val screenViewedEvent: ScreenViewed? = null
    val args by navArgs<EditLocationFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditLocationBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // This lets the layout's data bindings follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Reading args makes missing navigation arguments fail here.
        args
        // Each tap first stores the suggestion under "location_selection" in the previous entry's
        // saved state, so the screen underneath can read it, and then passes it to the view model.
        // With no previous entry, only the view model call runs.
        val adapter = EditLocationAdapter {
            findNavController().previousBackStackEntry?.let { backStackEntry ->
                backStackEntry.savedStateHandle["location_selection"] = it
            }
            viewModel.handleLocationSelected(it)
        }
        binding.rvCities.adapter = adapter

        // Swallows clicks on the loading background.
        binding.loadingBg.setOnClickListener { }

        binding.etEnterCity.showSoftKeyboard()

        viewLifecycleOwner.addRepeatingJob {
            viewModel.locationSuggestions.collect {
                adapter.submitList(it)
            }
        }

        // The view model decides when to leave, and this callback only pops this screen off the
        // back stack.
        viewModel.popBack.observeContentIfNotHandled(
            viewLifecycleOwner
        ) {
            findNavController().popBackStack()
        }
    }

    inner class EditLocationAdapter(
        private val itemClickedCallback: (LocationSuggestion) -> Unit
    ) : ListAdapter<LocationSuggestion, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DiscoverOnboardingLocationViewHolder(
                DiscoverOnboardingLocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates this holder type.
            val itemBinding = (holder as DiscoverOnboardingLocationViewHolder).binding
            itemBinding.location = getItem(position)
            itemBinding.onClickCallback = itemClickedCallback
            // Applies the new item at once, so a recycled row does not briefly show its old
            // location.
            itemBinding.executePendingBindings()
        }
    }

    companion object {
        /**
         * Both checks use full equality, so a suggestion whose data changed counts as a different
         * item and is removed and inserted. areContentsTheSame is only asked about equal pairs and
         * so always returns true.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LocationSuggestion>() {

            override fun areItemsTheSame(oldItem: LocationSuggestion, newItem: LocationSuggestion) =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: LocationSuggestion,
                newItem: LocationSuggestion
            ) = oldItem == newItem
        }
    }
}
