/*
 * Wraps each user-account endpoint of the injected UserService in a suspend function that builds
 * the request body, sets the hasPii flag and API version for that endpoint, and passes the call to
 * makeApiCall. makeApiCall hands each lambda to safeApiCall together with the shared errorManager,
 * connectivity and the io dispatcher. Each public method therefore returns whatever safeApiCall
 * yields for that endpoint's response type. The class keeps no state beyond its four injected
 * dependencies.
 */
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
import com.soltezo.app.api.util.safeApiCall
import okhttp3.RequestBody
import retrofit2.Response
import javax.inject.Inject

class UserServiceImpl @Inject constructor(
    val userService: UserService,
    val connectivity: Connectivity,
    val dispatchers: CoroutineDispatchProvider,
    val errorManager: ErrorManager,
) {

    /**
     * This call and getEmailFromKey pass hasPii = false, unlike every other call here.
     */
    suspend fun deleteAccount() = makeApiCall {
        userService.deleteAccount(
            hasPii = false,
            apiVersion = "1",
        )
    }

    suspend fun getEmailFromKey(ekey: String) =
        makeApiCall {
            userService.getEmailFromEkey(
                hasPii = false,
                apiVersion = "1",
                eKey = ekey,
            )
        }

    /**
     * This is the only call here that sets noAuth = true, and the username goes in the body as a
     * CheckUsernameRequest.
     */
    suspend fun isUsernameAvailable(username: String) = makeApiCall {
        userService.isUsernameAvailable(
            hasPii = true,
            noAuth = true,
            checkUsernameRequest = CheckUsernameRequest(username),
            apiVersion = "1",
        )
    }

    suspend fun linkEmail(email: String) = makeApiCall {
        userService.linkEmail(
            hasPii = true,
            request = LinkEmailRequest(email),
            apiVersion = 2,
        )
    }

    /**
     * Only the Email's id is sent, whereas linkEmail sends the raw address string.
     */
    suspend fun unlinkEmail(email: Email) = makeApiCall {
        userService.unlinkEmail(
            hasPii = true,
            request = UnlinkEmailRequest(email.id),
            apiVersion = "2",
        )
    }

    /**
     * Only email, basicUsername, firstName and lastName are copied from the User into the request,
     * so no other User field is sent.
     */
    suspend fun updateCustomer(updatedUser: User) = makeApiCall {
        userService.updateCustomer(
            hasPii = true,
            userRequest = UpdateUserRequest(
                email = updatedUser.email,
                basicUsername = updatedUser.basicUsername,
                firstName = updatedUser.firstName,
                lastName = updatedUser.lastName
            ),
            apiVersion = "3",
        )
    }

    suspend fun updateProfilePhoto(body: RequestBody) = makeApiCall {
        userService.updateProfilePhoto(
            hasPii = true,
            body = body,
            apiVersion = "1",
        )
    }

    suspend fun verifyEmail(verificationCode: String, email: String) = makeApiCall {
        userService.verifyEmail(
            hasPii = true,
            emailVerificationRequest = EmailVerificationRequest(verificationCode, email),
            apiVersion = 2,
        )
    }

    /**
     * The bound T : Any keeps the response type non-null, and every endpoint method above passes
     * the same errorManager, connectivity and dispatchers.io to safeApiCall.
     */
    private suspend fun <T : Any> makeApiCall(apiCall: suspend () -> Response<T>) =
        safeApiCall(errorManager, connectivity, dispatchers.io, apiCall = apiCall)
}
