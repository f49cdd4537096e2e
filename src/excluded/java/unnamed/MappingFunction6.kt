/*
 * Acts as a single function whose behavior depends on kind: 0 reads the upper half of a packed
 * value, and any other kind maps a snapshot and merges it into shared state.
 */
package unnamed

class MappingFunction6(
    private val mutation: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The upper 32 bits of the packed size hold the width
                val width: Int = ((value as AZ0).C shr 32).toInt()
                // The width goes through mutation, its result is narrowed to Int, and 0 is the
                // second argument.
                val offset: Long = W40.Code((mutation(width) as Number).toInt(), 0)
                return rZ0(offset)
            }
            else -> {
                val snapshot = mutation(value as Cv2) as zv2
                // The lock keeps the read-then-assign of Dv2.L from interleaving between threads.
                synchronized(Dv2.Z) {
                    Dv2.L = Dv2.L.h(snapshot.L())
                }
                return snapshot
            }
        }
    }
}
