package com.soltezo.app.ui.resolve.web

/** Kinds of message the resolve web page posts; Gson matches them by name. */
enum class MessageType { VIEW_RENDERED, ACTION }
