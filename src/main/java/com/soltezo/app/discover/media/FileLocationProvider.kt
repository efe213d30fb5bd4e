/*
 * Declares an empty class with no state, passed through to the cache proxy.
 */
package com.soltezo.app.discover.media

class FileLocationProvider
