/*
 * Click callbacks a photo-source picker needs: close, choose an existing photo, or take a new one.
 */
package com.soltezo.app.ui.photo

interface PhotoPickerCallbackHandler {
    fun handleCloseClick()
    fun handleChoosePhotoClick()
    fun handleTakePhotoClick()
}
