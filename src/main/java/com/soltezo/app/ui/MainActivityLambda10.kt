/*
 * Observer whose classId selects its job. Id 0 turns a profile image URL into the bottom
 * navigation's profile icon, and any other id stores each emitted Attachment in the receiving
 * AttachmentHolder. For id 0, an empty URL restores the default profile drawable. A non-empty URL
 * is loaded through Glide as a circle-cropped bitmap into a ProfileIconTarget, which is built from
 * the icon size and a freshly inflated icon layout.
 */
package com.soltezo.app.ui

import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soltezo.app.extensions.addHeadersToUrl
import com.syvinor.shake.internal.AttachmentHolder
import com.syvinor.shake.internal.domain.models.Attachment

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class MainActivityLambda10(
    private val classId: Int,
    private val receiver: Any,
) : Observer<Any?> {
  override fun onChanged(it: Any?) {
    when (classId) {
      0 -> {
        val url = it as String
        val activity = receiver as MainActivity
        if (url.isEmpty()) {
          val noImageDrawable = ResourcesCompat.getDrawable(activity.resources,
              com.soltezo.app.R.drawable.cds_profile_icon_selector, activity.theme)
          val navigationMenuView = activity.binding.mainBottomNavigationView.menu
          // findItem returns null when the menu lacks the profile item, and the safe call then
          // leaves the icon unchanged.
          val profileIconNavMenuItem = navigationMenuView.findItem(com.soltezo.app.R.id.profileNavGraph)
          profileIconNavMenuItem?.icon = noImageDrawable
        } else {
          // Pixel size for the icon, read from a dimension resource.
          val dimensionValue = activity.resources.getDimensionPixelSize(com.soltezo.app.R.dimen.navigation_view_profile_image_size)
          val layoutInflater = LayoutInflater.from(activity).inflate(
              com.soltezo.app.R.layout.view_profile_icon, null)
          val builder = Glide.with(activity).asBitmap()
          // Remote URLs are loaded with the app's request headers
          val request = if (url.isEmpty()) builder.load(url) else builder.load(url.addHeadersToUrl())
          // The placeholder drawable shows until the bitmap arrives.
          request.placeholder(com.soltezo.app.R.drawable.ic_cds_menu_profile).apply(RequestOptions.circleCropTransform().placeholder( com.soltezo.app.R.drawable.ic_cds_menu_profile)).into(ProfileIconTarget(dimensionValue, layoutInflater, activity))
        }
      }
      else -> AttachmentHolder.setAttachment(receiver as AttachmentHolder, it as Attachment)
    }
  }
}
