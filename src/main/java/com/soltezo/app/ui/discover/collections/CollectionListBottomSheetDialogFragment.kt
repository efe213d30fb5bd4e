/*
 * Shows the view model's collections in a list so the user can pick one for the screen's product,
 * or create a new collection by name, while a spinner tracks loading. The view model is told the
 * product ID and user actions, and it drives the list, the loading state, a toast naming the
 * chosen collection, and navigating back. When opened from an existing collection, that collection
 * is hidden from the list, a remove event is logged for each selection, and the toast says the
 * product was moved.
 */
package com.soltezo.app.ui.discover.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentCollectionListBottomSheetBinding
import com.soltezo.app.extensions.showAndReplace

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CollectionListBottomSheetDialogFragment: Hilt_CollectionListBottomSheetDialogFragment() {

    val viewModel: CollectionListBottomSheetViewModel by viewModels()
    @Inject lateinit var eventManager: EventManager

    var _binding: FragmentCollectionListBottomSheetBinding? = null
    private val binding get() = _binding!!
    private val args: CollectionListBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCollectionListBottomSheetBinding.inflate(inflater, container, false)
        val screenHeight = resources.displayMetrics.heightPixels
        // Enforces a minimum height as a fraction of the screen, so a short list still opens at a
        // steady size; for example, 2000 px × 0.7 = 1400 px.
        binding.rootView.minHeight = (screenHeight * MIN_BOTTOM_SHEET_HEIGHT_SCALE).toInt()
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view, so any later use of binding throws instead of touching
        // a destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tapped item's ID may be null. The remove event is logged only when the sheet was
        // opened from a collection, and a selection reaches the view model only for a non-null ID.
        val adapter = CollectionListBottomSheetAdapter { itemId ->
            args.collectionId?.let { startedFromCollectionId ->
                eventManager.removeFromCollectionEvent(
                    startedFromCollectionId.toString(),
                    args.productID,
                    itemId
                )
            }
            itemId?.let { viewModel.cellSelected(it) }
        }
        binding.collectionList.adapter = adapter
        binding.collectionList.layoutManager = LinearLayoutManager(requireContext())

        // pass the screens product ID into the viewModel
        viewModel.productID = args.productID

        viewModel.collectionsList.observe(this) { newList ->
            // when opened from a collection, hide that collection from the list
            val filteredList = if (args.collectionId != null) {
                // Drops every entry whose ID equals the collection the sheet was opened from, so
                // the product can't be moved into the collection it is already in.
                newList.filter { item -> item.collectionId != args.collectionId }
            } else {
                newList
            }
            // Copies the filtered result into a fresh list and redraws every row, since the whole
            // list is replaced on each update.
            adapter.items = ArrayList(filteredList)
            adapter.notifyDataSetChanged()
        }

        // Receives the name typed in the dialog opened below. A result without a string under the
        // result key is ignored.
        setFragmentResultListener(COLLECTION_NAME_EDIT_FRAGMENT_RESULT_REQUEST_KEY) { _, bundle ->
            bundle.getString(COLLECTION_NAME_EDIT_FRAGMENT_RESULT_KEY)?.let { newCollectionName->
                viewModel.newCollectionNameSelected(newCollectionName)
            }
        }

        binding.newCollectionButton.setOnClickListener {
            CollectionNameEditDialogFragment().showAndReplace(parentFragmentManager)
        }

        viewModel.navigateBack.observeContentIfNotHandled(this) {
            findNavController().navigateUp()
        }

        viewModel.loading.observe(this) { showLoading ->
            if (showLoading) {
                binding.loading.visibility = View.VISIBLE
            } else {
                binding.loading.visibility = View.GONE
            }
        }

        viewModel.showAddedToast.observeContentIfNotHandled(this) { addedToCollectionName ->
            val toastMessage = if (args.collectionId != null) {
                "Moved from ${args.collectionName} to $addedToCollectionName"
            } else {
                // Both messages name the collection chosen, but only this one comes from string
                // resources.
                getString(R.string.collection_list_bottom_sheet_added_toast_message_tmpl, addedToCollectionName)
            }
            Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
        }
    }
}

private const val MIN_BOTTOM_SHEET_HEIGHT_SCALE = 0.7
/**
 * This key matches the listener to the dialog's result, while the next key names the field that
 * holds the typed name.
 */
private const val COLLECTION_NAME_EDIT_FRAGMENT_RESULT_REQUEST_KEY = "collectionNameEditRequestKey"
private const val COLLECTION_NAME_EDIT_FRAGMENT_RESULT_KEY = "collectionNameEditResult"
