/*
 * Exception with no message or fields, told apart only by its class.
 */
package com.soltezo.app.ui.addTrackInfo.v2.domain.exception

class IsAmazonTrackingNumberException : Exception()
