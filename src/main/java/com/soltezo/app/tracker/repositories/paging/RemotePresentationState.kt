/*
 * Lists four presentation states for paging; no transitions between them are defined here.
 */
package com.soltezo.app.tracker.repositories.paging

enum class RemotePresentationState {
    INITIAL,
    REMOTE_LOADING,
    SOURCE_LOADING,
    PRESENTED,
}
