package unnamed

class IndexedIntSlots {
    var presentMask: Int = 0
    val slots: IntArray = IntArray(10) { 0 }

    val defaultSlot: Int
        get() = if ((presentMask and 0x80) != 0) slots[7] else 0xffff

    /** Copies every slot that is set in [other] into this instance. */
    fun copyFrom(other: IndexedIntSlots) {
        // Only slots set in other are copied; the rest keep their current values.
        for (i in 0 until 10) {
            if ((other.presentMask and (1 shl i)) != 0) {
                put(i, other.slots[i])
            }
        }
    }

    /** Stores [value] at [key] and marks the slot as set; keys outside the array are ignored. */
    fun put(key: Int, value: Int) {
        if (key < 0 || key >= slots.size) return

        presentMask = presentMask or (1 shl key)
        slots[key] = value
    }
}
