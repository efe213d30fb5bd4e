/*
 * Holds one required ProjectImage under the JSON key "primary".
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectImageMap(
    val primary: ProjectImage
)
