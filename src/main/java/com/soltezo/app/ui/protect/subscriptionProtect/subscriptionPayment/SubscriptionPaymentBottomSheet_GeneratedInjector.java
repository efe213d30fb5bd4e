/*
 * Marker type the sheet's component is cast to; it declares no methods.
 */
package com.soltezo.app.ui.protect.subscriptionProtect.subscriptionPayment;

public interface SubscriptionPaymentBottomSheet_GeneratedInjector {
}
