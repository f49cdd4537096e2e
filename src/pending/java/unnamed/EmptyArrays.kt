/*
 * Holds a shared empty LongArray; init first constructs GrowthAllocator(0).
 */
package unnamed

internal object EmptyArrays {
    init {
        GrowthAllocator(0)
    }

    val emptyLongs: LongArray = LongArray(0)
}
