/*
 * Runs an image-markup screen where the user draws ink strokes or blur regions over an attachment,
 * picks ink colours from a palette, and submits the result. onViewCreated finds the views, wires
 * the buttons, builds the toolbar fade animators, and gets two view models: a FeedbackViewModel
 * from the registry's store and an EditorViewModel from this fragment's own store. The attachment
 * whose id matches the "attachmentId" argument goes into EditorViewModel, and its LiveData then
 * loads the image, the strokes and the palette selection. On submit, the strokes and blurs are
 * collected and a cropped screenshot is taken, and both are handed to the editor model before the
 * feedback model is refreshed.
 */
package com.syvinor.shake.internal

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.utils.ActivityTracker
import com.syvinor.shake.internal.utils.FileUtils
import com.syvinor.shake.internal.utils.Logger2
import com.syvinor.shake.internal.utils.setOnSafeClickListener
import com.syvinor.shake.internal.view.BlurImageView
import com.syvinor.shake.internal.view.CanvasElement
import com.syvinor.shake.internal.view.InkView
import com.syvinor.shake.internal.view.LogoView
import com.syvinor.shake.internal.view.PaletteView
import com.syvinor.shake.internal.view.ViewBoundsUtils
import com.syvinor.shake.ui.base.BaseFragment
import kotlinx.coroutines.launch

internal class TicketMarkFragment :
    BaseFragment(R.layout.shake_sdk_ticket_mark_fragment) {

    /**
     * model lives in this fragment's viewModelStore, while attachmentModel comes from the registry
     * store, which is separate from this fragment's own.
     */
    private var model: EditorViewModel? = null
    private var attachmentModel: FeedbackViewModel? = null

    private var inkView: InkView? = null
    private var blurView: BlurImageView? = null
    private var clearButton: ImageButton? = null
    private var drawButton: ImageButton? = null
    private var blurButton: ImageButton? = null
    private var paletteButton: ImageButton? = null
    private var buttonsBar: View? = null
    private var paletteView: PaletteView? = null

    private var fadeInAnimator: Animator? = null
    private var fadeOutAnimator: Animator? = null

    /**
     * Resolved when the fragment is constructed; the `!!` throws there if the registry returns
     * null.
     */
    private val store: ViewModelStore = ServiceRegistry.getViewModelStore()!!

    private fun bindActionButtons() {
        val submitButton: ImageButton? = view?.findViewById(R.id.shake_sdk_submit_button)
        submitButton?.let {
            // submit runs before close, so the drawings and the screenshot are read from the views
            // first.
            it.setOnSafeClickListener {
                submit()
                close()
            }
        }

        val closeButton: ImageButton? = view?.findViewById(R.id.shake_sdk_close_button)
        closeButton?.let {
            it.setOnSafeClickListener {
                close()
            }
        }
    }

    private fun setupPalette() {
        val colors: IntArray? = activity?.resources?.getIntArray(R.array.shake_sdk_palette)

        paletteView = view?.findViewById(R.id.shake_sdk_palette_view)
        paletteView?.setPaletteListener(object : PaletteView.PaletteListener {
            override fun onPaletteVisibilityChanged(visible: Boolean) {
                // Only the hide transition is handled here: the bar is made visible before the
                // fade-in so the animation can be seen.
                if (!visible) {
                    buttonsBar?.visibility = View.VISIBLE
                    fadeInButtons()
                }
            }

            override fun onColorSelected(index: Int, color: Int) {
                // The colour is set before performClick so that updateToolColors, run by the draw
                // button's listener, tints that button with the new colour.
                inkView?.color = color
                drawButton?.performClick()
                model?.setSelectedColor(index)
            }
        })

        paletteView?.setPaletteColors(colors)
    }

    private fun setupTools() {
        buttonsBar = view?.findViewById(R.id.shake_sdk_buttons_bar)

        drawButton = view?.findViewById(R.id.shake_sdk_tools_draw)
        drawButton?.let {
            it.setOnSafeClickListener {
                Logger2.logDebug("'Draw' pressed")
                // Draw and blur act as a two-way toggle on inkView.drawingEnabled, and each one
                // tints itself as the selected tool.
                inkView?.drawingEnabled = true
                updateToolColors(drawButton)
            }
        }

        blurButton = view?.findViewById(R.id.shake_sdk_tools_blur)
        blurButton?.let {
            it.setOnSafeClickListener {
                Logger2.logDebug("'Blur' pressed")
                inkView?.drawingEnabled = false
                updateToolColors(blurButton)
            }
        }

        clearButton = view?.findViewById(R.id.shake_sdk_tools_clear)
        clearButton?.let {
            it.setOnSafeClickListener {
                Logger2.logDebug("'Clear' pressed")
                inkView?.clear()
                blurView?.clear()
            }
        }

        paletteButton = view?.findViewById(R.id.shake_sdk_tools_palette)
        paletteButton?.let {
            it.setOnSafeClickListener {
                Logger2.logDebug("'Palette' pressed")
                // Stays disabled until the fade-out's onAnimationEnd enables it again, so repeated
                // taps cannot restart the sequence.
                paletteButton?.let { it.isEnabled = false }
                fadeOutButtons()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLogoVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no activity at this point.
        ActivityTracker.track(activity!!)
    }

    override fun onDestroyView() {
        // Removes the listener so that palette callbacks no longer reach this fragment's fields
        // once its view is gone.
        paletteView?.setPaletteListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupTools assigns buttonsBar, drawButton and blurButton, which
        // createAnimators and updateToolColors (with its `!!`) depend on.
        bindActionButtons()

        setupInkView()
        setupPalette()
        setupTools()

        updateLogoVisibility()

        createAnimators()

        updateToolColors(drawButton)

        val attachmentId: String? = arguments?.getString("attachmentId")

        attachmentModel = ViewModelProvider(
            store,
            ViewModelProvider.NewInstanceFactory()
        )[FeedbackViewModel::class]
        val attachments = attachmentModel?.attachments
        // If the argument is missing or matches no attachment, null is passed on, and
        // loadAttachment then decodes from a null file.
        val attachment = attachments?.find { it.id == attachmentId }

        model = ViewModelProvider(
            viewModelStore,
            ApplicationViewModelFactory(activity?.application!!),
            defaultViewModelCreationExtras
        )[EditorViewModel::class]

        model?.let {
            // The observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed, even though the model may outlive it.
            it.attachment?.observe(viewLifecycleOwner) {
                loadAttachment(it)
            }
            it.selectedColor?.observe(viewLifecycleOwner) {
                showSelectedIndex(it)
            }
        }

        // Set after the observers are registered, so the value is delivered through
        // loadAttachment.
        model?.setAttachment(attachment)
    }

    private fun captureScreenshot(): Bitmap {
        // Get full parent size
        val parent: ViewGroup? = view?.findViewById(R.id.shake_sdk_screenshot_container)
        // Without the container both sizes are 0, and Bitmap.createBitmap rejects zero dimensions,
        // so the container must already be laid out.
        val parentWidth: Int = parent?.width ?: 0
        val parentHeight: Int = parent?.height ?: 0

        // Draw parent with nested children
        val bitmap = Bitmap.createBitmap(parentWidth, parentHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        parent?.draw(canvas)

        // Crop bitmap according to image view bounds
        val cropBounds: Rect =
            ViewBoundsUtils.calculateBounds(blurView, parent)
        // The crop is the blur view's rectangle relative to the container; for example, bounds
        // (10,20,310,420) give a 300x400 image taken at offset (10,20).
        val cropBitmap = Bitmap.createBitmap(
            bitmap,
            cropBounds.left,
            cropBounds.top,
            cropBounds.right - cropBounds.left,
            cropBounds.bottom - cropBounds.top
        )
        // The full-size capture is freed once the crop has been taken from it.
        bitmap.recycle()
        return cropBitmap
    }

    private fun createFadeInAnimator(): Animator {
        val fadeIn: Animator =
            AnimatorInflater.loadAnimator(activity, R.animator.shake_sdk_fade_in)
        // The duration is fixed at 100 ms, overriding whatever the animator resource declares.
        fadeIn.setDuration(100)
        fadeIn.setTarget(buttonsBar)
        return fadeIn
    }

    private fun createFadeOutAnimator(): Animator {
        val fadeOut: Animator =
            AnimatorInflater.loadAnimator(activity, R.animator.shake_sdk_fade_out)
        fadeOut.setDuration(100)
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The bar is kept visible while it fades and is set to GONE only at the end; the
                // end step also resets the palette and enables the palette button again.
                buttonsBar?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                buttonsBar?.visibility = View.GONE
                paletteView?.reset()
                paletteButton?.let { it.isEnabled = true }
            }
        })
        fadeOut.setTarget(buttonsBar)
        return fadeOut
    }

    private fun fadeInButtons() {
        fadeInAnimator?.let {
            // A fade that is already running is left alone rather than restarted.
            if (!it.isRunning) {
                it.start()
            }
        }
    }

    private fun fadeOutButtons() {
        fadeOutAnimator?.let {
            if (!it.isRunning) {
                it.start()
            }
        }
    }

    private fun submit() {
        // A missing ink or blur view yields an empty list instead of null.
        val drawings: MutableList<CanvasElement> = inkView?.getDrawings() ?: ArrayList()
        val blurs: MutableList<CanvasElement> = blurView?.getBlurs() ?: ArrayList()
        val bitmap = captureScreenshot()
        // The canvas elements are given to the model before the bitmap is saved, and the feedback
        // model is refreshed only after both.
        model?.setCanvasElements(drawings, blurs)
        model?.saveEditedBitmap(bitmap)
        attachmentModel?.refreshState()
    }

    private fun createAnimators() {
        fadeInAnimator = createFadeInAnimator()
        fadeOutAnimator = createFadeOutAnimator()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInkView() {
        blurView = view?.findViewById(R.id.shake_sdk_blur_view)

        inkView = view?.findViewById(R.id.shake_sdk_ink_view)
        inkView?.minStrokeWidth = 1.5f
        inkView?.maxStrokeWidth = 6f
        // A touch on the canvas closes an open palette; returning false lets the ink view still
        // handle the same touch as a stroke.
        inkView?.setOnTouchListener(View.OnTouchListener { _, _ ->
            val viewVisible = paletteView?.let { it.visibility == View.VISIBLE }
            if (viewVisible == true) {
                paletteView?.let { it.hidePalette() }
            }
            // Do not consume event - view should receive event as well
            return@OnTouchListener false
        })
    }

    private fun updateLogoVisibility() {
        val imageLogo: LogoView? = view?.findViewById(R.id.shake_sdk_logoview)
        // Landscape hides the logo and any other orientation shows it; onConfigurationChanged runs
        // this again after rotation.
        val orientation: Int = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageLogo?.visibility = View.GONE
        } else {
            imageLogo?.visibility = View.VISIBLE
        }
    }

    private fun loadAttachment(attachment: Attachment?) {
        // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed before decoding finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            // Load bitmap and initialize views
            val bitmap: Bitmap? = FileUtils.decodeBitmap(attachment?.originalFile)
            blurView?.load(bitmap, attachment?.blurs)
            inkView?.setDrawings(attachment?.drawings)
        }
    }

    private fun showSelectedIndex(index: Int?) {
        // A null selection falls back to index 0, the first palette colour.
        paletteView?.setSelectedIndex(index ?: 0)
    }

    private fun updateToolColors(selectedButton: ImageButton?) {
        // Only draw and blur are treated as tool buttons; the `!!` throws if this is called before
        // setupTools.
        val buttons: MutableList<ImageButton> = arrayListOf(
            drawButton!!, blurButton!!
        )

        for (button: ImageButton in buttons) {
            if (button == selectedButton) {
                // The selected tool is tinted with the current ink colour, or 0 (transparent) when
                // there is no ink view; the others get the secondary icon colour.
                button.setColorFilter(inkView?.color ?: 0)
            } else {
                button.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.shake_sdk_icon_color_secondary,
                        null
                    )
                )
            }
        }
    }

}
