package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Halves its input, so 200f becomes 100f; zero stays zero and negatives keep their sign.
 */
private val placeholderTarget: (Float) -> Float = { it * 0.5f }
