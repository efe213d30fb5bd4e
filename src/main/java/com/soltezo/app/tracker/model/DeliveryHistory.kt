/*
 * Open base class that DeliveryCheckpoint and DeliveryMerchantMessage both extend.
 */
package com.soltezo.app.tracker.model

open class DeliveryHistory
