/*
 * Holds a text string paired with an optional ProjectDecorator, serialized through Moshi.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.ProjectDecorator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectText(val text: String, val decorator: ProjectDecorator?)
