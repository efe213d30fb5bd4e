package com.soltezo.app.core.repositories.util

import javax.inject.Inject
import javax.inject.Singleton

/** Developer switch: the armor piercer reads the static (mocked) data source instead of the remote one. */
@Singleton
class ArmorPiercerDevOptions @Inject constructor() {
    var enableArmorPiercerMockedDataSources = false
}
