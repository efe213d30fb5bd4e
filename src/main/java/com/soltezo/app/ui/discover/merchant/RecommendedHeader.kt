/*
 * A RecommendedDisplay entry holding one section heading string.
 */
package com.soltezo.app.ui.discover.merchant

import com.soltezo.app.discover.repositories.model.RecommendedDisplay

class RecommendedHeader(val header: String) : RecommendedDisplay()
