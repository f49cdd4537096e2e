/*
 * Returns a lambda that writes a sheet offset per state into the map's C: Hidden, optionally
 * HalfExpanded, and Expanded.
 */
package unnamed

import kotlin.math.max

fun BottomSheetStateConfig(
    peekHeight: Float,
    sheetState: os1,
    expandedOffset: Long,
) = { map: Gf0 ->
    map.C[ps1.Hidden] = peekHeight

    val half = peekHeight / 2f
    // the lower 32 bits of the packed size hold the height
    if (!sheetState.Code && (expandedOffset and 0xffffffffL).toInt() > half) {
        map.C[ps1.HalfExpanded] = half
    }

    if ((expandedOffset and 0xffffffffL).toInt() != 0) {
        // With peekHeight 800 and height 300 this gives 500, and a height of 900 clamps to 0. A
        // zero height adds no Expanded entry at all.
        map.C[ps1.Expanded] = max(0f, peekHeight - (expandedOffset and 0xffffffffL).toInt())
    }
}
