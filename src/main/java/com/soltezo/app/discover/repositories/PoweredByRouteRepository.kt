/*
 * An empty interface with no members for implementers to provide.
 */
package com.soltezo.app.discover.repositories

interface PoweredByRouteRepository
