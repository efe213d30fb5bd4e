/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.soltezo.app.ui.orderInfo.inject

class OrderInfoModule
