package com.soltezo.app.core.repositories.util

/** Developer switch: the armor piercer reads the static (mocked) data source instead of the remote one. */
class ArmorPiercerDevOptions {
    var enableArmorPiercerMockedDataSources = false
}
