/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.soltezo.app.core

import androidx.core.content.FileProvider

class RouteFileProvider : FileProvider()
