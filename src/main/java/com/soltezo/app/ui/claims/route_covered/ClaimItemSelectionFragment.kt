/*
 * Shows each item of the current claim as a selectable row and lets the user pick which items a
 * route-covered claim is about, then moves on to a police-report or information-gathering screen.
 * Selection state lives in the shared ClaimsSharedViewModel, in its selectedItems and
 * deselectedItems maps keyed by item index. Each row subscribes to shared LiveData through
 * observeRow, which records how to remove those observers per row view so a recycled or rebuilt
 * row can drop them. onCreateView must run before onViewCreated because the latter uses the
 * binding it creates.
 */
package com.soltezo.app.ui.claims.route_covered

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentClaimItemSelectionBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.ui.claims.ClaimsSharedViewModel
import com.soltezo.app.extensions.gone
import com.soltezo.app.util.observePeekContent
import com.soltezo.app.extensions.visible

class ClaimItemSelectionFragment(
    viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {

	/**
	 * Scoped to the nav_claims graph, so every screen in that graph shares this instance and its
	 * selection maps.
	 */
	val viewModel: ClaimsSharedViewModel by navGraphViewModels(R.id.nav_claims) { viewModelFactory }

	lateinit var binding: FragmentClaimItemSelectionBinding

	/**
	 * Row observers use viewLifecycleOwner rather than a per-row lifecycle, so without these
	 * stored removers a recycled row view would keep reacting for the index it showed before.
	 */
	private val rowObservers = HashMap<View, MutableList<() -> Unit>>()

	override val className: String = "Resolve - Information Collection"

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Built from whatever values are present at creation; a missing resolve option or merchant
		// name just leaves that key out.
		customEventParams = mutableMapOf<String, String>().apply {
			viewModel.routeCoveredResolveOption.value?.content?.let { routeCovered ->
				put(TrackEvent.ViewScreen.CustomParamKeys.REASON.value, routeCovered.toString())
			}
			viewModel.claimDetails.value?.merchant?.name?.let {
				put(TrackEvent.ViewScreen.CustomParamKeys.MERCHANT_NAME.value, it)
			}
		}

		binding = FragmentClaimItemSelectionBinding.inflate(inflater, container, false)

		setupResolveCobrandingHeader(binding.header, viewModel, true, this)

		binding.vm = viewModel
		// Lets data binding stop observing when the view is destroyed instead of when the fragment
		// is.
		binding.lifecycleOwner = viewLifecycleOwner

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.nextButton.setOnClickListener {
			// An index with no matching item, or null claim details, adds 0; e.g. selected items
			// priced 600 and 500 give 1100.
			val selectedPrices = viewModel.selectedItems.keys.map { i ->
				viewModel.claimDetails.value?.items?.get(i)?.priceUsd ?: 0f
			}
			val totalPrice = selectedPrices.sum()

			// if it is over the no-police-report limit go to police info. else to information gathering
			val over1000 = totalPrice > (viewModel.claimDetails.value?.maxNoPoliceReportUsd ?: Float.MAX_VALUE)
			// The safe cast gives null for any other option type, so stolen is false.
			val stolen = viewModel.routeCoveredResolveOption.value?.content as? ClaimsSharedViewModel.ResolveOption.RouteCovered == ClaimsSharedViewModel.ResolveOption.RouteCovered.Stolen

			// Both conditions are required. With no claim details the limit falls back to
			// Float.MAX_VALUE, so this never picks the police route. Example: limit 1000, total
			// 1100 and Stolen goes to police; the same total with Broken goes to details.
			if (over1000 && stolen) {
				viewModel._navToPolice.value = Event(Unit)
			} else {
				viewModel._navToDetails.value = Event(Unit)
			}
		}
		// Sets the first state from the current selection; later changes arrive through the
		// nextEnabled observer below.
		binding.nextButton.isEnabled = viewModel.checkSelectionNextEnabled()

		// Any option other than Stolen or Broken gets the lost-item wording. The item list
		// observer is registered inside this callback, so rows are built only after an option has
		// been delivered.
		viewModel.routeCoveredResolveOption.observePeekContent(viewLifecycleOwner) {
			when (it) {
				ClaimsSharedViewModel.ResolveOption.RouteCovered.Stolen -> {
					binding.title.text = getString(R.string.stolen_item)
					binding.explainer.text = getString(R.string.claim_item_selection_explainer_stolen)
				}

				ClaimsSharedViewModel.ResolveOption.RouteCovered.Broken -> {
					binding.title.text = getString(R.string.damaged_item)
					binding.explainer.text = getString(R.string.claim_item_selection_explainer_broken)
				}

				else -> {
					binding.title.text = getString(R.string.lost_item)
					binding.explainer.text = getString(R.string.claim_item_selection_explainer_lost)
				}
			}


			// Every row's observers are removed before the list is rebuilt, so no row keeps
			// listening under an index from the old details.
			viewModel.claimDetails.observe(viewLifecycleOwner) { details ->
				rowObservers.keys.toList().forEach { row -> clearRowObservers(row) }
				binding.recyclerView.initRecyclerView(
					R.layout.view_claim_selection_item,
					details.items.size
				) { holder, index ->
					val view = holder.itemView
					// A recycled view may still carry observers for another index; clearing them
					// first keeps them from changing this row.
					clearRowObservers(view)
					val item = details.items[index]

					view.findViewById<TextView>(R.id.nameTv).text = item.name
					view.findViewById<TextView>(R.id.priceTv).text = item.getPriceString()

					item.imageUrl?.let {
						view.findViewById<ImageView>(R.id.itemIv).glide(it)
					} ?: view.findViewById<ImageView>(R.id.itemIv).gone()

					// if already claimed show disabled and preventing on clicks
					if (!item.claimEligible) {
						view.findViewById<CardView>(R.id.alreadyReportedCard).visible()

						view.findViewById<ImageView>(R.id.checkCircleIv).gone()
						view.findViewById<CardView>(R.id.itemImageCard).alpha = 0.15f
						view.findViewById<CardView>(R.id.itemCard).alpha = 0.15f
						view.findViewById<CardView>(R.id.itemCard).setBackgroundColor(Color.TRANSPARENT)
					} else {
						// A click cycles the selection. A selected index moves its list into
						// deselectedItems, a deselected one moves back with the same list, and a
						// new index gets an empty list. Only that first selection, under Broken,
						// opens the add-photo sheet.
						view.setOnClickListener {
							if (viewModel.selectedItems.containsKey(index)) {
								viewModel.deselectedItems[index] =
									viewModel.selectedItems.remove(index)
										?: ArrayList()
							} else if (viewModel.deselectedItems.containsKey(index)) {
								viewModel.selectedItems[index] =
									viewModel.deselectedItems.remove(index)
										?: ArrayList()
							} else {
								viewModel.selectedItems[index] = ArrayList()
								if ((viewModel.routeCoveredResolveOption.value?.content as? ClaimsSharedViewModel.ResolveOption.RouteCovered) == ClaimsSharedViewModel.ResolveOption.RouteCovered.Broken) {
									viewModel._showAddPhoto.value = Event(index)
								}
							}

							// Publishes the selected keys so every row's toggleSelection observer
							// redraws its check icon.
							viewModel._toggleSelection.setValue(viewModel.selectedItems.keys)
							viewModel.checkSelectionNextEnabled()
							viewModel.checkAddPhotoEnabled(index)
						}
						// it is the resolve option captured from the enclosing observer when this
						// list was built.
						when (it) {
							// determine broken selector
							is ClaimsSharedViewModel.ResolveOption.RouteCovered.Broken -> {
								setupBrokenSelector(view, index)
							}

							// determine non-broken selector
							else -> {
								setupNonBrokenSelector(view, index)
							}
						}
					}
				}
			}
		}

		viewModel.nextEnabled.observeContentIfNotHandled(viewLifecycleOwner) {
			binding.nextButton.isEnabled = it
		}
		viewModel.handleBack.observeContentIfNotHandled(viewLifecycleOwner) {
			findNavController().popBackStack()
		}
		viewModel.handleClose.observeContentIfNotHandled(viewLifecycleOwner) {
			findNavController().popBackStack(R.id.nav_claims, true)
		}
		viewModel.navToPolice.observeContentIfNotHandled(viewLifecycleOwner) {
			findNavController().navigate(
				ClaimItemSelectionFragmentDirections.actionClaimItemSelectionFragmentToPoliceReportFragment()
			)
		}
		viewModel.navToDetails.observeContentIfNotHandled(viewLifecycleOwner) {
			findNavController().navigate(
				ClaimItemSelectionFragmentDirections.actionClaimItemSelectionFragmentToClaimInformationGatheringFragment()
			)
		}
		viewModel.showAddPhoto.observeContentIfNotHandled(viewLifecycleOwner) {
			findNavController().navigate(
				ClaimItemSelectionFragmentDirections.actionClaimItemSelectionFragmentToAddPhotoBottomSheetFragment(
					itemIndex = it
				)
			)
		}
	}

	/**
	 * Suppressed because photosChanged swaps the whole image list and refreshes it with
	 * notifyDataSetChanged.
	 */
	@SuppressLint("NotifyDataSetChanged")
	private fun setupBrokenSelector(
		view: View,
		index: Int
	) {
		// if enabled can add images and toggle select
		if (viewModel.checkAddPhotoEnabled(index)) {
			view.findViewById<ImageView>(R.id.addPhotoButton).visible()
		} else {
			view.findViewById<ImageView>(R.id.addPhotoButton).gone()
		}
		// The add-photo click listener is attached only while this index is selected. Deselecting
		// hides the button and the image strip.
		observeRow(view, viewModel.toggleSelection, Observer {
			if (it.contains(index)) {
				view.findViewById<RecyclerView>(R.id.imagesRv).visible()
				view.findViewById<ImageView>(R.id.checkCircleIv)
					.setImageResource(R.drawable.ic_checked_circle)
				view.findViewById<ImageView>(R.id.addPhotoButton).setOnClickListener {
					viewModel._showAddPhoto.value = Event(index)
				}
			} else {
				view.findViewById<ImageView>(R.id.checkCircleIv)
					.setImageResource(R.drawable.ic_unchecked_circle)
				view.findViewById<RecyclerView>(R.id.imagesRv).gone()
				view.findViewById<ImageView>(R.id.addPhotoButton).gone()
			}
		})
		// The pair holds an item index and a flag, and rows ignore indices other than their own.
		observeRow(view, viewModel.addPhotoEnabled, Observer {
			if (it.first == index) {
				view.findViewById<ImageView>(R.id.addPhotoButton).gone(!it.second)
			}
		})
		view.findViewById<RecyclerView>(R.id.imagesRv).apply {
			layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
			// Starts empty until photosChanged delivers images for this index.
			val images = ArrayList<Bitmap>()

			// Passes both the row's item index and the tapped image position to the photos sheet.
			val adapter = ClaimImagesAdapter(images) { i ->
				findNavController().navigate(
					ClaimItemSelectionFragmentDirections.actionClaimItemSelectionFragmentToClaimPhotosBottomSheetFragment(
						itemIndex = index,
						imageIndex = i
					)
				)
			}

			this.adapter = adapter

			// Replaces the adapter's list wholesale when the pair's index matches this row.
			observeRow(view, viewModel.photosChanged, Observer {
				if (it.first == index) {
					adapter.images = it.second
					adapter.notifyDataSetChanged()
				}
			})
		}
	}

	private fun setupNonBrokenSelector(
		view: View,
		index: Int
	) {
		// Non-broken rows only swap the check icon, and they hide the image strip when deselected.
		observeRow(view, viewModel.toggleSelection, Observer {
			if (it.contains(index)) {
				view.findViewById<ImageView>(R.id.checkCircleIv)
					.setImageResource(R.drawable.ic_checked_circle)
			} else {
				view.findViewById<ImageView>(R.id.checkCircleIv)
					.setImageResource(R.drawable.ic_unchecked_circle)
				view.findViewById<RecyclerView>(R.id.imagesRv).gone()
			}
		})
	}

	/**
	 * Pairs with clearRowObservers: it stores a remover under the row view so the observer can be
	 * dropped before the view is reused.
	 */
	private fun <T> observeRow(view: View, liveData: LiveData<T>, observer: Observer<T>) {
		liveData.observe(viewLifecycleOwner, observer)
		rowObservers.getOrPut(view) { mutableListOf() }.add { liveData.removeObserver(observer) }
	}

	private fun clearRowObservers(view: View) {
		// remove returns null for a row with no observers, making this a no-op.
		rowObservers.remove(view)?.forEach { remove -> remove() }
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// LiveData drops viewLifecycleOwner observers when the view is destroyed; clearing the map
		// releases the old row views.
		rowObservers.clear()
	}
}
