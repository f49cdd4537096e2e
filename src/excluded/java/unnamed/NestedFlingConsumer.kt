/*
 * Passes the vertical drag and fling deltas of nested content on to a sheet state. For drags, the
 * y value that state.L returns is reported as consumed. For flings, velocity is passed to state.d.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Lets the sheet state consume vertical scroll and fling deltas of its nested content.
 */
class NestedFlingConsumer(val state: d9<*>) : NestedScrollConnection {

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // upward drags are handed to the sheet first
        return if (available.y < 0 && source == NestedScrollSource.Drag) {
            Offset(0f, state.L(available.y))
        } else {
            Offset.Zero
        }
    }

    /**
     * After the child has scrolled, leftover drag delta in either direction goes to the sheet.
     * Other sources get Offset.Zero.
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = if (source == NestedScrollSource.Drag) {
        Offset(0f, state.L(available.y))
    } else {
        Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val currentOffset = state.a()
        // An upward fling is taken only while state.a() is above state.F().Code(). Otherwise
        // Velocity.Zero lets the child fling first.
        return if (available.y < 0 && currentOffset > state.F().Code()) {
            state.d(available.y)
            available
        } else {
            Velocity.Zero
        }
    }

    /**
     * Any velocity the child did not use goes to state.d, and all of it is reported as consumed.
     */
    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        state.d(available.y)
        return available
    }
}
