/*
 * A RecommendedDisplay marker entry carrying no data of its own.
 */
package com.soltezo.app.ui.discover.merchant

import com.soltezo.app.discover.repositories.model.RecommendedDisplay

class RecommendedList : RecommendedDisplay()
