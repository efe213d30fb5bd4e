package com.soltezo.app.api

import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.User
import com.soltezo.app.api.model.request.CheckUsernameRequest
import com.soltezo.app.api.model.request.EmailVerificationRequest
import com.soltezo.app.api.model.request.LinkEmailRequest
import com.soltezo.app.api.model.request.UnlinkEmailRequest
import com.soltezo.app.api.model.request.UpdateUserRequest
import okhttp3.RequestBody

/**
 * Each call pins its own endpoint flags and API version, so callers pass only the request data,
 * and changing one endpoint's version leaves the others alone.
 */
class UserServiceImpl(
    val userService: UserService,
    val connectivity: Connectivity,
    val dispatchers: CoroutineDispatchProvider,
    val errorManager: ErrorManager,
) {

    /**
     * This call and getEmailFromKey pass useProductionApi = false, unlike every other call here.
     */
    suspend fun deleteAccount() = makeApiCall {
        userService.deleteAccount(
            useProductionApi = false,
            apiVersionName = "1",
        )
    }

    suspend fun getEmailFromKey(ekey: String) =
        makeApiCall<Any?> {
            userService.getEmailFromEkey(
                useProductionApi = false,
                apiVersionName = "1",
                ekey = ekey,
            )
        }

    /**
     * Only this call sets useLegacyUsersApi.
     */
    suspend fun isUsernameAvailable(username: String) = makeApiCall {
        userService.isUsernameAvailable(
            useProductionApi = true,
            useLegacyUsersApi = true,
            checkUsernameRequest = CheckUsernameRequest(username),
            apiVersionName = "1",
        )
    }

    suspend fun linkEmail(email: String) = makeApiCall {
        userService.linkEmail(
            useProductionApi = true,
            linkEmailRequest = LinkEmailRequest(email),
            apiVersionName = 2,
        )
    }

    /**
     * Only the email's id reaches the request.
     */
    suspend fun unlinkEmail(email: Email) = makeApiCall<Any> {
        userService.unlinkEmail(
            useProductionApi = true,
            unlinkEmailRequest = UnlinkEmailRequest(email.id),
            apiVersionName = "2",
        )
    }

    /**
     * Only email, basicUsername (sent as username), firstName and lastName are sent. Other User
     * fields are not sent.
     */
    suspend fun updateCustomer(updatedUser: User) = makeApiCall<Any> {
        userService.updateCustomer(
            useProductionApi = true,
            updateUserRequest = UpdateUserRequest(
                email = updatedUser.email,
                username = updatedUser.basicUsername,
                firstName = updatedUser.firstName,
                lastName = updatedUser.lastName
            ),
            apiVersionName = "3",
        )
    }

    suspend fun updateProfilePhoto(body: RequestBody) = makeApiCall<Any> {
        userService.updateProfilePhoto(
            useProductionApi = true,
            body = body,
            apiVersionName = "1",
        )
    }

    suspend fun verifyEmail(verificationCode: String, email: String) = makeApiCall<Any> {
        userService.verifyEmail(
            useProductionApi = true,
            emailVerificationRequest = EmailVerificationRequest(verificationCode, email),
            apiVersionName = 2,
        )
    }

}
