/*
 * Class that cannot be instantiated; its empty companion object defines no members.
 */
package com.soltezo.app.ui.profile.support

class SupportFragmentDirections private constructor() {
    companion object
}
