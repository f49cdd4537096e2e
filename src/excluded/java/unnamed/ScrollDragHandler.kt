/*
 * Dispatches on kind. Kind 0 treats the value as a drag delta for a ScrollDragState, and any other
 * kind wraps a ScrollState in ScrollResult. A drag delta accumulates in pendingScroll. Once that
 * exceeds half a pixel, a non-vertical measure result is shifted in place when no item would cross
 * an edge; otherwise the listener is notified. Either way adjustOffset gets the consumed amount,
 * and the method returns the consumed part of the input, leaving pendingScroll within ±0.5.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt

class ScrollDragHandler(private val kind: Int, private val state: Any): (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // The delta is negated on entry and the return is negated back, so the caller sees
                // the consumed amount in its own sign.
                var delta = -(value as Number).toFloat()
                state as ScrollDragState

                // Moving toward an end that can't scroll consumes nothing: for example, a negative
                // delta while canScrollForward is false sets delta to 0 and leaves pendingScroll
                // untouched.
                if (!(delta < 0 && !state.canScrollForward() || delta > 0 && !state.canScrollBackward()))
                {
                    // Every exit path below leaves pendingScroll within ±0.5, so a larger value
                    // here means it was changed outside this method, and the check throws
                    // IllegalStateException.
                    check(abs(state.pendingScroll) <= 0.5f) {
                        "entered drag with non-zero pending scroll: ${state.pendingScroll}"
                    }
                    state.pendingScroll += delta
                    // Amounts up to half a pixel stay pending for later calls: 0.3 followed by 0.3
                    // reaches 0.6 and shifts with scrollBy 1 on the second call.
                    if (abs(state.pendingScroll) > 0.5f) {
                        val iv = state.measureState
                        val myResult = iv.value as ListMeasureResult
                        val pending = state.pendingScroll
                        val scrollBy = pending.roundToInt()
                            // The in-place shift is tried only for a non-vertical result with
                            // non-empty items, positions and offsets; any other case falls through
                            // to the listener path.
                            if (!myResult.vertical)
                            {
                                val itemList = myResult.items
                                if (itemList.isNotEmpty() && myResult.positions.isNotEmpty() && myResult.offsets.isNotEmpty())
                                {
                                    val availableSize = myResult.crossAxisSize - myResult.afterPadding
                                    var success = true

                                    // the shift is applied without remeasuring only if no item crosses an edge
                                    for (item in itemList)
                                    {
                                        // An item blocks the shift if it is nonScrollable, if the
                                        // shift flips whether its offset is at or below 0, or if
                                        // scrollBy reaches its distance to mainAxisSize, or to
                                        // crossAxisSize for items reaching availableSize; with
                                        // mainAxisSize 100, offset 90 and scrollBy 15 it fails,
                                        // since 100 - 90 <= 15.
                                        if (item.nonScrollable || (item.mainAxisOffset() <= 0) != (item.mainAxisOffset() + scrollBy <= 0) || item.mainAxisOffset() <= myResult.mainAxisSize
                                            && (if (scrollBy < 0) item.mainAxisOffset() + item.size - myResult.mainAxisSize <= -scrollBy
                                                else myResult.mainAxisSize - item.mainAxisOffset() <= scrollBy) || item.mainAxisOffset() + item.size >= availableSize && (if (scrollBy < 0)
                                                item.mainAxisOffset() + item.size - myResult.crossAxisSize <= -scrollBy else
                                                myResult.crossAxisSize - item.mainAxisOffset() <= scrollBy))
                                        {
                                            success = false
                                            break
                                        }
                                    }
                                    if (success)
                                    {
                                        // Offsets move opposite to scrollBy: [0, 40] with scrollBy
                                        // 5 becomes [-5, 35].
                                        myResult.offsets = IntArray(myResult.offsets.size) { i -> myResult.offsets[i] - scrollBy  }
                                        for (item in itemList)
                                        {
                                            if (item.nonScrollable) continue
                                            val position = item.position
                                            val vertical = item.isVertical
                                            // Positions pack x in the upper 32 bits and y in the
                                            // lower 32; only the item's main-axis half (y if
                                            // isVertical, else x) gets +scrollBy.
                                            item.position = IntOffsetUtils.pack(
                                                if (vertical) (position shr 32).toInt() else (position shr 32).toInt() + scrollBy,
                                                if (vertical) (position and 0xffffffffL).toInt() + scrollBy else (position and 0xffffffffL).toInt()
                                            )

                                            for (index in item.placeables.indices)
                                            {
                                                val animation = item.animations.getAnimation(index, item.offsets)

                                                if (animation != null)
                                                {
                                                    val size = animation.size
                                                    animation.size = IntOffsetUtils.pack(
                                                        if (vertical) (size shr 32).toInt() else (size shr 32).toInt() + scrollBy,
                                                        if (vertical) (size and 0xffffffffL).toInt() + scrollBy else (size and 0xffffffffL).toInt()
                                                    )
                                                }
                                            }
                                        }


                                        myResult.spacing = scrollBy

                                        // reverse is only ever set here and never cleared, so a
                                        // non-positive shift keeps its previous value.
                                        if (!myResult.reverse && scrollBy > 0)
                                        {
                                            myResult.reverse = true
                                        }

                                        state.applyMeasureResult(myResult, true)
                                        Snapshots.invalidate(state.density)
                                        // pending still holds the total captured before
                                        // applyMeasureResult, so this passes how far pendingScroll
                                        // dropped since then.
                                        state.adjustOffset(pending - state.pendingScroll, myResult)
                                        // Anything still pending above half a pixel counts as
                                        // unconsumed: with value -10 (delta 10) and 3 left, delta
                                        // becomes 7, pendingScroll is cleared and -7 is returned.
                                        if (!(abs(state.pendingScroll) <= 0.5f))
                                        {
                                            delta -= state.pendingScroll
                                            state.pendingScroll = 0.0f
                                        }
                                        return -delta
                                    }
                                }
                            }

                        // This is the path when the in-place shift was not possible: the listener
                        // is notified if set, and the offset is adjusted against the result read
                        // again from measureState.
                        state.listener?.onChanged()

                        state.adjustOffset(pending - state.pendingScroll, iv.value as ListMeasureResult)
                    }

                    if (!(abs(state.pendingScroll) <= 0.5f))
                    {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                }
                else
                {
                    delta = 0.0f
                }
                return -delta
            }

            else -> {
                // Any kind other than 0 needs a ScrollEvent, since another type throws
                // ClassCastException, and the result does not use the event's contents.
                value as ScrollEvent
                return ScrollResult(1, state as ScrollState)
            }
        }
    }
}
