package com.soltezo.app.ui.resolve.web

/** Ids of the resolve web page's views, matched by name against a message's payload id. */
enum class ResolveWebViewID { FIND_ORDER, ORDER_SUMMARY }
