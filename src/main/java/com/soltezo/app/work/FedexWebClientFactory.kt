/*
 * Declares a factory type with no members, so implementations need nothing.
 */
package com.soltezo.app.work

interface FedexWebClientFactory
