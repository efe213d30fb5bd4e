package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

/**
 * Holds one required ProjectText and two optional ones.
 */
@JsonClass(generateAdapter = true)
data class ProjectTextMap(
  val primary: ProjectText,
  val secondary: ProjectText?,
  val tertiary: ProjectText?
)
