/*
 * Holds two observable index values plus a NearestRangeState that follows the first; updateIndex
 * writes all three together.
 */
package unnamed

internal class ScrollIndexState(firstIndex: Int, secondIndex: Int, ) {
    val firstIndex: IntStateHolder = IntStates.create(firstIndex)

    val secondIndex: IntStateHolder = IntStates.create(secondIndex)
    val scrollAnimation = NearestRangeState(firstIndex,
                                            30,
                                            100)
    var isDirty = false
    var pending: Any? = null
    fun updateIndex(newIndex: Int, newValue: Int) {
        // A negative index throws IllegalArgumentException before any state changes, so the three
        // values stay consistent.
        require(newIndex >= 0f) { "Index should be non-negative ($newIndex)" }
        this.firstIndex.setIntValue(newIndex)
        scrollAnimation.update(newIndex)
        this.secondIndex.setIntValue(newValue)
    }
}
