/*
 * Element for the minute field whose padding sets the base id and value: ZERO gives id 2 with a
 * null value, SPACE gives id 1 and value 2, and any other padding gives id 1 and null.
 */
package unnamed

class PaddingElement2(
    val padding: PaddingType
) : ElementBase<PaddingNode>(
    properties = TimeFormatProperties.minuteField,
    id = when (padding) {
        PaddingType.ZERO -> {
            2
        }
        else -> {
            1
        }
    },
    value = when (padding) {
        PaddingType.SPACE -> {
            2
        }
        else -> {
            null
        }
    }
) {
    // Equality and the hash depend only on padding, which also determines id and value.
    override fun equals(other: Any?): Boolean {
        if (other is PaddingElement2) {
            if (padding == other.padding) {
                return true
            }
        }
        return false
    }

    override fun hashCode() = padding.hashCode()
}
