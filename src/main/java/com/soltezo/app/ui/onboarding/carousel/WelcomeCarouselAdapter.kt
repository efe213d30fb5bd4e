/*
 * Feeds welcome carousel pages into a RecyclerView through ListAdapter's diffing. On each bind,
 * the view holder fills the text and icon, loads and starts the item's animation, and tints the
 * animation background for two positions. It also installs listeners that forward a newly
 * available SurfaceTexture and each animation repeat to the callbacks given to the adapter. When a
 * holder is recycled, the adapter removes those listeners, so a reused view stops reporting events
 * tagged with its previous item's position.
 */
package com.soltezo.app.ui.onboarding.carousel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.TextureView
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.databinding.ListItemWelcomeCarouselBinding

class WelcomeCarouselAdapter(
  private val onSurfaceAvailable: (SurfaceTexture) -> Unit,
  private val onAnimationRepeat: (CarouselPosition) -> Unit,
) : ListAdapter<CarouselItem, WelcomeCarouselAdapter.CarouselItemViewHolder>(DIFF_CALLBACK) {

  companion object {
    private val DIFF_CALLBACK =
      object : DiffUtil.ItemCallback<CarouselItem>() {
        // Items count as the same only when every field is equal; contents are then compared on
        // title and description resource ids alone.
        override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean {
          return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean {
          return oldItem.title == newItem.title && oldItem.description == newItem.description
        }
      }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemViewHolder {
    val binding =
      ListItemWelcomeCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CarouselItemViewHolder(binding)
  }

  override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
    val item = getItem(position)

    holder.bind(item, onSurfaceAvailable, onAnimationRepeat)
  }

  /**
   * Bind adds a new animator listener every time, so clearing the texture listener and all
   * animator listeners here drops the references to the old item.
   */
  override fun onViewRecycled(holder: CarouselItemViewHolder) {
    super.onViewRecycled(holder)
    holder.binding.welcomeDiscoverSpaghettiBallTextureView.surfaceTextureListener = null
    holder.binding.welcomeAnimation.removeAllAnimatorListeners()
  }

  class CarouselItemViewHolder(val binding: ListItemWelcomeCarouselBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
      item: CarouselItem,
      onSurfaceAvailable: (SurfaceTexture) -> Unit,
      onAnimationRepeat: (CarouselPosition) -> Unit,
    ) {
      binding.welcomeTitle.setText(item.title)
      binding.welcomeDescription.setText(item.description)
      binding.welcomeIcon.setImageResource(item.icon)

      // Sets the folder for the animation's image assets, then the animation file, then starts
      // playback at once.
      binding.welcomeAnimation.setImageAssetsFolder(item.animationFolder)
      binding.welcomeAnimation.setAnimation(item.animationFile)
      binding.welcomeAnimation.playAnimation()

      // Only TRACK and RESOLVE get the welcome background colour behind the animation; other
      // positions leave the background as it is.
      when (item.position) {
        CarouselPosition.TRACK,
        CarouselPosition.RESOLVE -> {
          binding.welcomeAnimation.setBackgroundColor(
            binding.root.context.getColor(R.color.welcome_screen_background)
          )
        }
        else -> Unit
      }

      binding.welcomeDiscoverSpaghettiBallTextureView.surfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
          override fun onSurfaceTextureAvailable(
            surface: SurfaceTexture,
            width: Int,
            height: Int,
          ) {
            onSurfaceAvailable(surface)
          }

          override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int,
          ) = Unit

          // Returning false tells TextureView not to release the SurfaceTexture itself, which
          // leaves that to the code that received the surface.
          override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

          override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }

      binding.welcomeAnimation.addAnimatorListener(
        object : AnimatorListenerAdapter() {
          // Reports the bound item's position, captured in this bind call, on every loop of the
          // animation.
          override fun onAnimationRepeat(animation: Animator) {
            onAnimationRepeat(item.position)
            super.onAnimationRepeat(animation)
          }
        }
      )
    }
  }
}
