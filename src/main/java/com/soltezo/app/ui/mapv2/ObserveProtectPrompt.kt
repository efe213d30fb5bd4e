/*
 * Suspends while collecting the flow, handing each emission to a ProtectPromptCollector for the
 * fragment.
 */
package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any?>.observeProtectPrompt(fragment: MapV2Fragment) = collect(ProtectPromptCollector(fragment))
