/*
 * Shows the photos of one claim item in a swipeable pager inside a bottom sheet and lets the user
 * delete the photo on screen. The photo list lives in the shared view model's selectedItems under
 * the itemIndex argument, and the adapter reads that list on every count and bind instead of
 * keeping its own copy. Deleting changes that list in place, then publishes photosChanged and a
 * photoRemoved Event. This fragment's own observer of photoRemoved then either dismisses the sheet
 * when no photos remain or tells the adapter which page went away. Closing also goes through a
 * claimPhotosClose Event rather than a direct dismiss.
 */
package com.soltezo.app.ui.claims.route_covered

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.instabug.survey.announcements.cache.observeContentIfNotHandled
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentClaimPhotosBottomSheetBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.ui.claims.ClaimsSharedViewModel

/**
 * The factory is captured only by the viewModel delegate, so whatever creates this fragment must
 * pass one in.
 */
class ClaimPhotosBottomSheetFragment(viewModelFactory: RouteViewModelFactory) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
                FragmentClaimPhotosBottomSheetBinding.bind(
                        inflater
                                .inflate(
                                        R.layout.fragment_claim_photos_bottom_sheet,
                                        container,
                                        false
                                )
                )
        return binding.rootView
    }

    private val args: ClaimPhotosBottomSheetFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The photo list for the selected item must exist
        val images = viewModel.selectedItems[args.itemIndex]!!

        with(binding) {
            closeButton.setOnClickListener { viewModel._claimPhotosClose.value = Event(Unit) }

            // ViewPager2 Setup
            viewPager.adapter = ImagePagerAdapter()
            // The dots indicator is attached after the adapter is set, so it can read the page
            // count from the pager.
            wormDots.setViewPager2(viewPager)

            // The jump to imageIndex is posted on the current thread's looper and runs 100 ms
            // later, not at once; passing false skips the smooth-scroll animation.
            Handler()
                    .postDelayed(
                            {
                                // Set initial photo index
                                viewPager.setCurrentItem(args.imageIndex, false)
                            },
                            100
                    )

            // Setup delete button
            deleteButton.setOnClickListener {
                // The page index is read before the removal, e.g. with three photos and the third
                // on screen, removeAt(2) leaves two photos.
                val selectedPhotoIndex = viewPager.currentItem
                val claimIndex = args.itemIndex
                val photos = viewModel.selectedItems[claimIndex]
                // If there is no list for this item, nothing is removed, but the two enabled-state
                // checks below still run.
                if (photos != null) {
                    photos.removeAt(selectedPhotoIndex)
                    // photos is the same list object that the adapter reads, so the adapter's item
                    // count is already one smaller when the removal event arrives.
                    viewModel._photosChanged.value = Pair(claimIndex, photos)
                    viewModel._photoRemoved.value = Event(Pair(claimIndex, selectedPhotoIndex))
                }
                viewModel.checkAddPhotoEnabled(claimIndex)
                viewModel.checkSelectionNextEnabled()
            }

            // Observe photo removed events
            observeContentIfNotHandled(
                    this@ClaimPhotosBottomSheetFragment.viewModel.photoRemoved,
                    viewLifecycleOwner
            ) { (claimIndex, photoIndex) ->
                // Only handle if this removal affects the photos we're viewing
                if (claimIndex == args.itemIndex) {
                    // Get current photos for this claim
                    val updatedPhotos = viewModel.selectedItems[claimIndex]

                    // A missing or empty list closes the sheet. Otherwise the adapter only gets
                    // notifyItemRemoved for photoIndex, which works because its count already
                    // reflects the shorter list.
                    if (updatedPhotos.isNullOrEmpty()) {
                        // No photos left, close the photo viewer
                        this@ClaimPhotosBottomSheetFragment.dismiss()
                    } else {
                        // Photos remain, update the adapter without recreating it
                        viewPager.adapter?.notifyItemRemoved(photoIndex)
                        // The indicator is attached again so its dot count matches the reduced
                        // page count.
                        wormDots.setViewPager2(viewPager)
                    }
                }
            }

            // Observe close events
            observeContentIfNotHandled(
                    this@ClaimPhotosBottomSheetFragment.viewModel.claimPhotosClose,
                    viewLifecycleOwner
            ) { this@ClaimPhotosBottomSheetFragment.dismiss() }
        }
    }

    /**
     * Scoped to the nav_claims graph, so this fragment shares one instance with the other screens
     * in that graph.
     */
    val viewModel: ClaimsSharedViewModel by
            navGraphViewModels(R.id.nav_claims) { viewModelFactory }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentClaimPhotosBottomSheetBinding

    /**
     * Each page is a bare ImageView sized MATCH_PARENT in both directions, because ViewPager2
     * requires its pages to fill the pager.
     */
    inner class ImageViewHolder :
            RecyclerView.ViewHolder(
                    ImageView(context).apply {
                        layoutParams =
                                ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                )
                    }
            )

    inner class ImagePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            // Zero when the item has no list, so the pager shows nothing instead of failing.
            return viewModel.selectedItems[args.itemIndex]?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ImageViewHolder()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
            val viewHolder = holder as ImageViewHolder
            val images = viewModel.selectedItems[args.itemIndex]
            val bitmap = images?.get(position)
            bitmap?.let { (viewHolder.itemView as ImageView).setImageBitmap(bitmap) }
        }
    }
}
