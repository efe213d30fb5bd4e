/*
 * Holds the three optional name values of a personal-profile form, each with its own FieldStatus,
 * and decides from those statuses alone whether the form is ready.
 */
package com.soltezo.app.ui.profile.personal

data class FormUiState(
    val firstName:String?,
    val lastName:String?,
    val userName:String?,
    val firstNameFieldStatus: FieldStatus,
    val lastNameFieldStatus: FieldStatus,
    val userNameFieldStatus: FieldStatus
)

{
    fun isReady():Boolean
    {
        // Returns false while all three fields are still UNCHANGED, so at least one field must
        // change first.
        return if (firstNameFieldStatus == FieldStatus.UNCHANGED &&
            lastNameFieldStatus == FieldStatus.UNCHANGED &&
            userNameFieldStatus == FieldStatus.UNCHANGED
            )
            false
        else
        {
           // Any invalid or still-WAITING field blocks readiness; for example, an UNCHANGED first
           // name with a WAITING user name gives false.
           if (firstNameFieldStatus.isInvalid() ||
               firstNameFieldStatus == FieldStatus.WAITING ||
               lastNameFieldStatus.isInvalid() ||
               lastNameFieldStatus == FieldStatus.WAITING ||
               userNameFieldStatus.isInvalid() ||
               userNameFieldStatus == FieldStatus.WAITING
           )
                false
            else
               true
        }
    }
}
