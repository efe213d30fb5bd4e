/*
 * Gives destination pins their own PinProvider type without adding any members.
 */
package com.soltezo.app.ui.map.pinproviders.destinationpin

import com.soltezo.app.ui.map.pinproviders.PinProvider

interface DestinationPinProvider : PinProvider
