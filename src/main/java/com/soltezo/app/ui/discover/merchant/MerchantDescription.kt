/*
 * Marks a merchant description entry among RecommendedDisplay items and carries no data.
 */
package com.soltezo.app.ui.discover.merchant

import com.soltezo.app.discover.repositories.model.RecommendedDisplay

class MerchantDescription : RecommendedDisplay()
