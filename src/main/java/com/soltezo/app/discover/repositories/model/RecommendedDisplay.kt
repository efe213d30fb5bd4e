/*
 * Open base class with no members, which other types can extend.
 */
package com.soltezo.app.discover.repositories.model

open class RecommendedDisplay
