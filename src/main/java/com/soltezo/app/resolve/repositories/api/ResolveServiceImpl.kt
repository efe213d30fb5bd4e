/*
 * Each method puts one ResolveService call inside safeApiCall, which receives the shared
 * errorManager, connectivity and dispatchers.io, and returns whatever safeApiCall produces. Each
 * method passes its caller's arguments plus fixed literal flags and strings to the matching
 * service method. The class keeps no state beyond the injected dependencies, and calls do not
 * depend on one another or on any order.
 */
package com.soltezo.app.resolve.repositories.api

import javax.inject.Inject
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.api.util.safeApiCall
import com.soltezo.app.model.request.RequestPhoneVerificationRequest
import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.PreAssessmentRequest
import com.soltezo.app.resolve.model.RemedyActionsRequest
import com.soltezo.app.resolve.model.ResolveDamagedItemAddPhotoRequest
import com.soltezo.app.resolve.model.VerifyPhoneRequest

/**
 * The four constructor dependencies are the only state. They are read-only vals that every method
 * reads and none reassigns.
 */
class ResolveServiceImpl @Inject constructor(val resolveService: ResolveService,
										     val connectivity: Connectivity,
										     val dispatchers: CoroutineDispatchProvider,
										     val errorManager: ErrorManager) {

	/**
	 * The literal booleans and strings differ between endpoints but are fixed inside each method,
	 * so callers cannot change them.
	 */
	suspend fun getCountryCodes() = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.getCountryCodes(false, true, "1")
	}

	suspend fun verifyPhone(orderId: String, request: VerifyPhoneRequest) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.verifyPhone(true, true, orderId, request, "1")
	}

	suspend fun requestPhoneVerification(routeOrderId: String, request: RequestPhoneVerificationRequest) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.requestPhoneVerification(routeOrderId, true, true, request, "1")
	}

	suspend fun fetchRemedyActions(orderId: String, request: RemedyActionsRequest) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.fetchRemedyActions(true, orderId, request, "2")
	}

	suspend fun getIssueStatus(issueId: String) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.getIssueStatus(false, "2", issueId)
	}

	suspend fun getIssueUpdates(merchantId: String) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.getIssueUpdates(merchantId, true, "2")
	}

	suspend fun createClaim(orderId: String, request: CreateClaimRequest) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.createClaim(true, orderId, request, "2")
	}

	suspend fun uploadResolveDamagedItemPhoto(orderId: String, request: ResolveDamagedItemAddPhotoRequest) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.uploadResolveDamagedItemPhoto(true, "2", orderId, request)
	}

	/**
	 * This is the only method that builds its request body itself, by wrapping customerEmail in a
	 * PreAssessmentRequest. The other request-taking methods forward the caller's object as is.
	 */
	suspend fun generatePreAssessment(orderId: String, customerEmail: String) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.generatePreAssessment(true, "1", orderId, PreAssessmentRequest(customerEmail))
	}

	/**
	 * A null merchantId becomes an empty string through orEmpty, while orderId, limit and cursor
	 * pass through unchanged and may stay null.
	 */
	suspend fun getProtectedOrders(merchantId: String?, orderId: String?, limit: Int?, cursor: String?) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		resolveService.getProtectedOrders(merchantId.orEmpty(), "2", orderId, limit, cursor, true)
	}

	// V3 always starts from the first page, so no cursor is passed
	suspend fun getProtectedOrdersV3(merchantId: String?, orderId: String?, limit: Int?) = safeApiCall(errorManager, connectivity, dispatchers.io) {
		// merchantId gets the same orEmpty handling as in getProtectedOrders, and the cursor
		// position receives a literal null.
		resolveService.getProtectedOrdersV3(merchantId.orEmpty(), "3", orderId, limit, null, true)
	}
}
