/*
 * Runs one of four one-argument bodies chosen by caseIndex, each reading captured as a different
 * type.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/** Several one-argument lambdas merged into one class; [caseIndex] selects the body. */
class SwitchFunction8(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val holder = captured as BooleanHolder
                // Case 0 keeps a running flag: once holder.value is true it stays true without
                // reading arg. The return is its negation, so it is false from the first enabled
                // node on.
                val found = if (!holder.value) (arg as ScrollableContainerNode).enabled else true
                holder.value = found
                return !found
            }
            1 -> {
                return ValueWrapper(captured as WrappedValue)
            }
            2 -> {
                // Lower 32 bits of the packed size.
                val height = ((arg as PackedSize).packedValue and 0xffffffffL).toInt()
                val offset = OffsetPacking.pack(0, (captured as (Int) -> Int).invoke(height))
                return PackedOffset(offset)
            }
            else -> {
                val scrollRequest = arg as ScrollRequest
                return scrollRequest.target == captured as ScrollTarget
            }
        }
    }
}
