/*
 * Stateless profile section with no data; one shared instance serves every use.
 */
package com.soltezo.app.ui.profile

object EmptyViewDisplay : ProfileDisplaySection()
