package com.soltezo.app.ui.map.camerahandler

enum class CameraStates {
    MUTABLE_FOCUS_PIN, // Flies to pin if present, else to the checkpoint if there is only one, else stays
    // where it is.
    MUTABLE_FOCUS_PIN_PATHS, // Fits all checkpoints if more than one, else flies to the checkpoint if there is only one
    IMMUTABLE_FOCUS, // Flies to pin if present, else to the checkpoint if there is only one
    /**
     * Fits all checkpoints if more than one and reports the zoom; else single checkpoint.
     */
    GOD_VIEW,
    DEFAULT
}
