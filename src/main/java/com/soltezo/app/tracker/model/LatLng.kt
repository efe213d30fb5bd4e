package com.soltezo.app.tracker.model

data class LatLng(val latitude: Double, val longitude: Double)
