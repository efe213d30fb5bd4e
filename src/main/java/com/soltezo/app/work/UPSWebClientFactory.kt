/*
 * Declares an empty interface for UPS web client factories, with no members.
 */
package com.soltezo.app.work

interface UPSWebClientFactory
