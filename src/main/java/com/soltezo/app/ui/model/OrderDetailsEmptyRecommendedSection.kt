/*
 * An OrderDetails case with no fields, for an empty recommended section.
 */
package com.soltezo.app.ui.model

class OrderDetailsEmptyRecommendedSection(
) : OrderDetails()
