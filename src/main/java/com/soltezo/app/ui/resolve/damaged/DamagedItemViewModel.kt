/*
 * Drives the damaged-item step of the resolve flow: the claim's items are grouped by order item
 * id, and each group gets its own screen with its own photo set. A picked photo travels from
 * handleSelectedPhoto as a uCrop intent to the fragment, comes back into handleResultFromUCrop, is
 * uploaded as Base64, and is then stored in imagesLoaded under the group on screen.
 * currentScreenNumber, currentItemOrderItemId and imagesLoaded are shared by every callback and
 * always describe the screen being shown. mapItemGroupedByOrderItemId is only assigned when the
 * claim has items, so any code that reads it on an empty claim throws.
 */
package com.soltezo.app.ui.resolve.damaged

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.IssueResolutionNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.resolve.model.ResolveFlowItemObject
import com.soltezo.app.resolve.repositories.ResolveCenterRepository
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DamagedItemViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val loadingIndicator: LoadingIndicator,
    private val resolveCenterRepository: ResolveCenterRepository,
    private val errorManager: ErrorManager,
    private val sessionManager: SessionManager,
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
    val _isPerishable = MutableLiveData(false)
    val isPerishable: LiveData<Boolean> = _isPerishable

    /**
     * Keys keep the order in which each order item id first appears, and that order is the screen
     * order: screen N shows the key at index N-1.
     */
    lateinit var mapItemGroupedByOrderItemId: LinkedHashMap<String, MutableList<ResolveFlowItemObject>>
    val _takePhoto = MutableLiveData<Event<Unit>>()
    val takePhoto: LiveData<Event<Unit>> = _takePhoto
    val _choosePhoto = MutableLiveData<Event<Unit>>()
    val choosePhoto: LiveData<Event<Unit>> = _choosePhoto
    private val _openPhotoCropper = MutableLiveData<Event<Intent>>()
    val openPhotoCropper: LiveData<Event<Intent>> = _openPhotoCropper

    private val _imageLoaded = MutableLiveData<List<ResolveInstanceItemModel>>()
    val imageLoaded = _imageLoaded
    /**
     * Holds one image set per order item id: product images from URLs plus ByteArrayItemImage
     * entries for uploaded photos.
     */
    private val imagesLoaded = linkedMapOf<String, MutableSet<ResolveInstanceItemModel>>()

    private val _selectedPerishableItems = MutableLiveData<List<String>>()
    val selectedPerishableItems: LiveData<List<String>> = _selectedPerishableItems

    /**
     * Maps order item id to a perishable flag; a missing entry reads as false, and the ids flagged
     * true are published when the last screen's Next is pressed.
     */
    val perishableProductMap: LinkedHashMap<String, Boolean> = linkedMapOf()

    /**
     * Overwritten on every generatePhotoUri call, so it holds the newest crop output target.
     */
    var lastUri: Uri? = null

    /**
     * One-based, so it can be shown directly as the step number and turned into a key index by
     * subtracting one.
     */
    private var currentScreenNumber: Int = 1

    var currentItemOrderItemId: String = ""

    init {
        if (selectedItem.items.isNotEmpty()) {

            // Items with order item ids A, B, A give {A: [a1, a3], B: [b]}, which makes two
            // screens with A first.
            mapItemGroupedByOrderItemId = selectedItem.items.groupByTo(linkedMapOf()) { it.orderItemId }
            currentItemOrderItemId = mapItemGroupedByOrderItemId.keys.first()

            _dialogContent.postValue(updateDialogContent())

            // Product images are seeded only when there are several groups; a single group starts
            // with an empty photo set.
            if (mapItemGroupedByOrderItemId.count() > 1) {
                checkForMultipleInstanceItems()
            }

            // Posts the dialog again with the button state computed from photos, which starts
            // disabled because no upload exists yet.
            checkIfPrimaryButtonIsEnabled()
        }
    }

    // Shows the product image of the first item of every order item group
    private fun checkForMultipleInstanceItems() {
        viewModelScope.launch(dispatchers.main) {
            mapItemGroupedByOrderItemId.forEach { entry ->
                val currentItem = entry.value.first()
                // Starts from the group's existing images and adds the first item's product image,
                // so earlier entries survive.
                val photos = imagesLoaded[currentItem.orderItemId] ?: mutableSetOf()
                photos.add(ResolveInstanceItemModel.UrlItemImage(currentItem.imageUrl, currentItem.orderItemId, false) { })

                // The group's entry is replaced by a new set filled with the merged images.
                imagesLoaded[currentItem.orderItemId] = mutableSetOf()
                imagesLoaded[currentItem.orderItemId]?.clear()
                imagesLoaded[currentItem.orderItemId]?.addAll(photos)
            }

            // Only the current group's images are shown, even though every group was seeded.
            _imageLoaded.postValue(imagesLoaded[currentItemOrderItemId]?.toList().orEmpty())
        }
    }

    /**
     * Base content with the button disabled; updateDialogContent and checkIfPrimaryButtonIsEnabled
     * layer the per-screen values on top of it.
     */
    override fun getContent(): DialogContent = DialogContent(
            screenTitle = R.string.damaged_item,
            showPrimaryButton = true,
            primaryButtonText = R.string.next,
            isPrimaryButtonEnabled = false,
            primaryButtonCallback = {
                if (mapItemGroupedByOrderItemId.count() > 1 && currentScreenNumber != mapItemGroupedByOrderItemId.count()) {
                    // Next moves forward until the last screen. With three groups it goes 1→2→3,
                    // and the next press navigates away; with a single group it navigates at once.
                    currentScreenNumber++

                    handleMultiScreenCurrentItem()
                } else {
                    // Only ids whose flag is true are sent, in the order they were inserted.
                    _selectedPerishableItems.postValue(perishableProductMap.filter { value -> value.value }
                        .map { it.key })

                    _navigation.value =
                        Event(DamagedItemFragmentDirections.ActionDamagedItemFragmentToAddDetailsFragment(ClaimDetailType.DAMAGED))
                }
            },
            multipleScreenBackClickCallback = {
                currentScreenNumber--

                handleMultiScreenCurrentItem()
            },
            isDetachedSet = true
        )

    private fun handleMultiScreenCurrentItem() {
        // Moves the current group to the screen's key, then refreshes images, button state and
        // perishable toggle for that group.
        currentItemOrderItemId = mapItemGroupedByOrderItemId.entries.toList()[currentScreenNumber - 1].key

        _imageLoaded.postValue(imagesLoaded[currentItemOrderItemId]?.toList().orEmpty())

        checkIfPrimaryButtonIsEnabled()

        _isPerishable.postValue(perishableProductMap[currentItemOrderItemId] ?: false)
    }

    val selectedItem: ResolveFlowIssueObject
        get() = activeClaimData.data

    /**
     * A null uri does nothing. Otherwise it builds an explicit intent for UCropActivity with a 1:1
     * crop written to a new temp file, and emits it once for the fragment to launch.
     */
    fun handleSelectedPhoto(context: Context, uri: Uri?) {
        uri?.let {
            val outputUri = generatePhotoUri(context)

            val intent = Intent()

            val bundle = Bundle().apply {
                putParcelable("com.yalantis.ucrop.InputUri", uri)
                putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
                putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
                putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
            }

            val options = Bundle().apply {
                putInt(
                    "com.yalantis.ucrop.UcropColorControlsWidgetActive",
                    context.resources.getColor(R.color.primary_accent, context.theme)
                )
                putInt(
                    "com.yalantis.ucrop.StatusBarColor",
                    context.resources.getColor(R.color.primary_accent, context.theme)
                )
                putInt(
                    "com.yalantis.ucrop.ToolbarColor",
                    context.resources.getColor(R.color.background_secondary, context.theme)
                )
                putInt(
                    "com.yalantis.ucrop.UcropToolbarWidgetColor",
                    context.resources.getColor(R.color.text_primary, context.theme)
                )
                putBoolean("com.yalantis.ucrop.HideBottomControls", true)
                // Enables every gesture in each of the three allowed-gesture slots.
                putIntArray("com.yalantis.ucrop.AllowedGestures", intArrayOf(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL))
                putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
                putBoolean("com.yalantis.ucrop.ShowCropFrame", false)
                putString("com.yalantis.ucrop.UcropToolbarTitleText", "")
            }

            // The styling options are merged into the same bundle, so one extras set carries both
            // input/output and appearance.
            bundle.putAll(options)
            intent.setClass(context, UCropActivity::class.java)
            intent.putExtras(bundle)

            _openPhotoCropper.value = Event(intent)
        }
    }

    /**
     * The multi-step fields come from the group count. The edit-quantity entry shows for several
     * groups or for one group with several instances; for example, one group with two instances
     * gives a single screen with edit quantity visible.
     */
    private fun updateDialogContent(): DialogContent {
        return getContent().copy(
            currentScreenNumber = currentScreenNumber,
            numberOfScreens = mapItemGroupedByOrderItemId.count(),
            screenTitle = if (mapItemGroupedByOrderItemId.count() > 1) R.string.damaged_item_multiple else R.string.damaged_item,
            isMultiStepScreen = mapItemGroupedByOrderItemId.count() > 1,
            isEditQuantityVisible = mapItemGroupedByOrderItemId.count() > 1 ||
                mapItemGroupedByOrderItemId.values.first().count() > 1,
            editQuantityClickCallback = {
                eventManager.track(TrackEvent.Tapped(TappedAction.RESOLVE_EDIT_QUANTITY, null))

                if (mapItemGroupedByOrderItemId.count() > 1) {
                    // With several groups, the items list editor opens; otherwise the quantity
                    // editor opens for the first item's order item id, or an empty id if there are
                    // no items.
                    _navigation.value = Event(ActionOnlyNavDirections(R.id.to_resolveEditQuantityItemsFragment))
                } else {
                    _navigation.value = Event(
                        IssueResolutionNavGraphDirections.toEditQuantityFragment(
                            selectedItem.items.firstOrNull()?.orderItemId.orEmpty()
                        )
                    )
                }
            }
        )
    }

    /**
     * Reads the crop output, encodes it as Base64 and uploads it for every instance in the current
     * group. For group A holding a1 and a3, itemIds is both their instance ids. The method stops
     * early if the output cannot be opened.
     */
    fun handleResultFromUCrop(context: Context, data: Intent) {
        viewModelScope.launch {
            val outputUri = Uri.parse("${data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")}")
            val bytes = context.contentResolver.openInputStream(outputUri)?.buffered()?.use { it.readBytes() }
                ?: return@launch
            // The same string is decoded again below for display, so the stored bytes match
            // exactly what was uploaded.
            val image = Base64.encodeToString(bytes, Base64.DEFAULT)

            when (val result = resolveCenterRepository.uploadDamagedItemPhoto(
                orderId = selectedItem.orderId,
                email = selectedItem.email,
                itemIds = selectedItem.items.filter { it.orderItemId == currentItemOrderItemId }.map { it.instanceItemId },
                image = image,
                userId = sessionManager.currentUser?.id.orEmpty()
            )) {
                is DataResult.Success -> {
                    // The delete callback reads currentItemOrderItemId when it runs, not when the
                    // photo was added. Removal matches through ByteArrayItemImage equality, using
                    // an instance rebuilt from the callback item's fields.
                    val currentSelectedItem = imagesLoaded[currentItemOrderItemId] ?: mutableSetOf()

                    currentSelectedItem.add(
                        ResolveInstanceItemModel.ByteArrayItemImage(
                            image = Base64.decode(image, Base64.DEFAULT),
                            isDeleteAvailable = true,
                            onDeleteCallback = { onDeleteCallbackItem ->
                                imagesLoaded[currentItemOrderItemId]?.remove(
                                    ResolveInstanceItemModel.ByteArrayItemImage(
                                        onDeleteCallbackItem.image,
                                        onDeleteCallbackItem.isDeleteAvailable,
                                        onDeleteCallbackItem.onDeleteCallback
                                    )
                                )

                                checkIfPrimaryButtonIsEnabled()
                                _imageLoaded.postValue(imagesLoaded[currentItemOrderItemId]?.toList().orEmpty())
                            }
                        )
                    )

                    // The group's entry is replaced with a new set that holds the previous images
                    // plus the upload.
                    imagesLoaded[currentItemOrderItemId] = mutableSetOf()
                    imagesLoaded[currentItemOrderItemId]?.clear()
                    imagesLoaded[currentItemOrderItemId]?.addAll(currentSelectedItem)

                    checkIfPrimaryButtonIsEnabled()
                    _imageLoaded.postValue(imagesLoaded[currentItemOrderItemId]?.toList().orEmpty())
                }
                is DataResult.Failure -> {
                    // Failures leave the photo sets untouched and only report the error.
                    result.showErrorMessage(true)
                }
            }
            // Runs after either result, so a failed upload still clears the loading state.
            loadingIndicator.hide()
        }
    }


    /**
     * Creates an empty JPEG temp file in the app's external Pictures directory and returns a
     * content Uri for it through FileProvider. createTempFile adds a unique suffix, so two calls
     * within the same second still get different files.
     */
    fun generatePhotoUri(context: Context): Uri {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val fileName = "JPEG_${timeStamp}_"

        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val tempFile = File.createTempFile(fileName, ".jpg", directory)
        // The authority string has to match a FileProvider declared for the app, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(context, "com.soltezo.android.fileprovider", tempFile)

        lastUri = uri

        return uri
    }

    /**
     * Next is enabled only when the current group holds at least one uploaded photo; product
     * images alone don't count. A set of {Url} leaves it disabled, while {Url, ByteArray} enables
     * it.
     */
    private fun checkIfPrimaryButtonIsEnabled() {
        _dialogContent.postValue(updateDialogContent().copy(
            isPrimaryButtonEnabled = imagesLoaded[currentItemOrderItemId]?.isNotEmpty() == true &&
                    imagesLoaded[currentItemOrderItemId]?.any { it is ResolveInstanceItemModel.ByteArrayItemImage } == true
        ))
    }
}
