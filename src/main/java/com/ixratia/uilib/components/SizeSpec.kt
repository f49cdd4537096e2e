/*
 * Three fixed size presets, each giving icon size, vertical offset, spacing and an inset that only
 * Small sets above its zero default.
 */
package com.ixratia.uilib.components

sealed class SizeSpec(
        val iconSize: Float,
        val verticalOffset: Float,
        val spacing: Float,
        val inset: Float = 0.0f) {

    data object Big : SizeSpec(15.67f, 14.67f, 1.0f)
    data object Medium : SizeSpec(14.67f, 10.67f, 2.0f)
    data object Small : SizeSpec(13.67f, 9.67f, 0.0f, 4.0f)

}
