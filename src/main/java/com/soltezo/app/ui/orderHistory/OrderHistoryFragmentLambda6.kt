/*
 * classId selects the branch. Case 0 navigates the order history fragment to the given
 * NavDirections. Otherwise the value is a DiscoverPageV2. Its screen-view analytics go to the
 * monitoring, and the page is returned, trimmed when its last supported item is a
 * TWO_COL_VERT_MOSAIC container.
 */
package com.soltezo.app.ui.orderHistory

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.soltezo.app.ui.discover.monitoring.DiscoverMonitoringImpl
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel

class OrderHistoryFragmentLambda6(
	private val classId: Int,
	private val receiver: Any
) : Function1<Any?, Any?> {
	override operator fun invoke(value: Any?): Any? {
		when (classId) {
			0 -> {
				(receiver as OrderHistoryFragment)
					.findNavController().navigateSafe(value as NavDirections)
				return Unit
			}
			else -> {
				val discoverPage = value as DiscoverPageV2
				// lastOrNull yields null for an empty list, which fails the is check below and
				// returns the page unchanged.
				val rightVerticalMosaicData = discoverPage.supportedItems.lastOrNull()
				
				((receiver as DiscoverPageViewModel).monitoring as DiscoverMonitoringImpl)
					.trackScreenViewedIfNeeded(discoverPage.analytics?.screenView)
				
				// A trailing two-column vertical mosaic container is dropped from the page
				val updatedPage = if (rightVerticalMosaicData is DiscoverContainerItemV2 &&
					rightVerticalMosaicData.style == DiscoverStyle.TWO_COL_VERT_MOSAIC
				) {
					// The new items list is built from supportedItems, not from items. For
					// example, supported items [A, B, mosaic] become [A, B].
					discoverPage.copy(
						items = discoverPage.supportedItems.toMutableList().apply {
							this.removeLastOrNull()
						}
					)
				} else {
					discoverPage
				}
				
				return updatedPage
			}
		}
	}
}
