/*
 * Describes a header row: a title resource, an optional subtitle and an optional email.
 */
package com.soltezo.app.ui.resolve

interface ResolveTitle {
    val titleRes: Int
    val subtitleRes: Int?
    val email: String?
}
