/*
 * Declares an exception with no message or cause, identified by its type alone.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.exception

class UserNotSignedIntoAmazonException : Exception()
