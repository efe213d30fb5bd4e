/*
 * Pairs a ProjectInfo with a String id and has no JsonClass annotation.
 */
package com.soltezo.app.database.model

data class ProjectInfoWrapper(
    val id: String,
    val project: ProjectInfo,
)
