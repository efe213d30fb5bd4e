/*
 * Lists the two profile fields that can be edited: name and username.
 */
package com.soltezo.app.ui.profile.personal

enum class EditType {
    NAME,
    USERNAME
}
