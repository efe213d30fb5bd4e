/*
 * Shows a bottom sheet whose bound clicks reach the view model. The view model answers with
 * one-shot events, and this fragment turns them into a permission request, camera capture, content
 * picker or crop launch. Chosen URIs go back to the view model. Each outcome ends as a navBack
 * pair, which is set as a navigation result before the picker graph is popped.
 */
package com.soltezo.app.ui.photo

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltezo.app.R
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentPickPhotoSourceBinding
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint

/**
 * A bottom sheet used to choose between taking a photo with the camera and using an existing
 * photo.
 */
@AndroidEntryPoint
class PickPhotoSourceFragment : Hilt_PickPhotoSourceFragment() {
  val viewModel: PickPhotoSourceViewModel by viewModels()
  var _binding: FragmentPickPhotoSourceBinding? = null

  /**
   * Only a granted permission goes on to the camera. A denial leaves the sheet open and sends no
   * result.
   */
  val requestCameraPermissionResult =
    registerForActivityResult(RequestPermission()) { isPermissionGranted ->
      if (isPermissionGranted) startTakePicture()
    }

  val choosePhoto =
    registerForActivityResult(GetContent()) { uri: Uri? ->
      viewModel.handleSelectedPhoto(requireContext(), uri)
    }

  /**
   * TakePicture writes into the URI given at launch and reports only a boolean, so the image
   * location is read back from lastUri.
   */
  val takePicture =
    registerForActivityResult(TakePicture()) { success ->
      if (success) {
        viewModel.lastUri?.also { viewModel.handleSelectedPhoto(requireContext(), it) }
      }
    }

  /**
   * Maps the crop outcome to a status pair. Success gives the output URI as text, a cancel gives
   * the cancelled marker, and any other code or a missing data intent gives the error marker.
   */
  val cropPicture =
    registerForActivityResult(StartActivityForResult()) {
      val output =
        when (it.resultCode) {
          Activity.RESULT_OK -> {
            val intent = it.data
            if (intent != null) {
              "PHOTO_PICKER_STATUS" to
                intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                  .toString() // Handle data from the cropping activity
            } else {
              "PHOTO_PICKER_STATUS" to "PHOTO_PICKER_ERROR"
            }
          }
          Activity.RESULT_CANCELED -> "PHOTO_PICKER_STATUS" to "PHOTO_PICKER_CANCELLED"
          else -> "PHOTO_PICKER_STATUS" to "PHOTO_PICKER_ERROR"
        }
      // Writing to the navBack source sends the pair through the observer that sets the result and
      // closes the graph.
      viewModel._navBack.value = Event(output)
    }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    // The sheet view only exists once the dialog is shown, so it is expanded here. With
    // skipCollapsed set, dragging it down hides it instead of stopping at the peek height.
    dialog.setOnShowListener {
      val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
      val behavior = BottomSheetBehavior.from(bottomSheet!!)
      behavior.skipCollapsed = true
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentPickPhotoSourceBinding.inflate(inflater, container, false)
    return _binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so the binding is dropped here and must not be read after
    // this point.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding!!.callbacks = viewModel
    _binding!!.lifecycleOwner = viewLifecycleOwner

    viewModel.takePhotoWithCamera.observeContentIfNotHandled(viewLifecycleOwner) {
      // The permission is checked on every request. When it is missing, the capture starts later
      // from the permission callback.
      if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
          PackageManager.PERMISSION_GRANTED
      ) {
        requestCameraPermissionResult.launch(Manifest.permission.CAMERA)
      } else {
        startTakePicture()
      }
    }

    viewModel.openPhotoChooser.observeContentIfNotHandled(viewLifecycleOwner) { choosePhoto.launch("image/*") }
    viewModel.openPhotoCropper.observeContentIfNotHandled(viewLifecycleOwner) { intent ->
      cropPicture.launch(intent)
    }

    // A null payload still closes the picker, only without setting a result.
    viewModel.navBack.observeContentIfNotHandled(viewLifecycleOwner) {
      it?.let {
          findNavController().setResult(it.first, it.second, R.id.photoPickerNavGraph)
      }
      // The inclusive pop removes the whole photo-picker graph, this sheet included.
      findNavController().popBackStack(R.id.photoPickerNavGraph, true)
    }
  }

  /**
   * If building the URI or launching the camera throws either exception, the picker reports an
   * error status through navBack, which also closes it.
   */
  fun startTakePicture() {
    try {
      takePicture.launch(viewModel.generatePhotoUri(requireContext()))
    } catch (e: IllegalArgumentException) {
      viewModel._navBack.value = Event("PHOTO_PICKER_STATUS" to "PHOTO_PICKER_ERROR")
    } catch (e: ActivityNotFoundException) {
      viewModel._navBack.value = Event("PHOTO_PICKER_STATUS" to "PHOTO_PICKER_ERROR")
    }
  }
}
