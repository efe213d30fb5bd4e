package com.soltezo.app.core.services.inject

/**
 * Module which provides implementations for crash reporting helpers.
 *
 */
class BugsnagModule
