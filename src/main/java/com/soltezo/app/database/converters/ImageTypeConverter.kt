/*
 * Declares a converter class that has no members or behavior.
 */
package com.soltezo.app.database.converters

class ImageTypeConverter
