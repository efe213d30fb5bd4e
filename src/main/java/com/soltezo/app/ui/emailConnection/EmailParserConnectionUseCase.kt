package com.soltezo.app.ui.emailConnection

/**
 * Declares no members; receiveUpdates is reachable only through EmailParserConnectionUseCaseImpl.
 */
interface EmailParserConnectionUseCase
