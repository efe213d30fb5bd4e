package com.soltezo.app.ui.map.domain.mapContent

// No-op callback that ignores the list it receives.
class MapboxContentLambda0 : Function1<List<*>, Unit> {
    /**
     * The star-projected list lets this stand in for a callback over any element type.
     */
    override fun invoke(it: List<*>) {
    }
}
