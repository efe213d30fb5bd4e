/*
 * Defines a class with no members beyond its default constructor.
 */
package com.soltezo.app.database.converters

class DiscoverStoryListConverter
