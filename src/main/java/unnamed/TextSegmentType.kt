/*
 * Inline wrapper for an Int segment code. toString names -1 through 3, and any other value, such
 * as 7, prints "Invalid".
 */
package unnamed

@JvmInline
value class TextSegmentType(val value: Int) {
    override fun toString() = when {
        this == TextSegmentType(-1) -> "Unspecified"
        this == TextSegmentType(0) -> "None"
        this == TextSegmentType(1) -> "Characters"
        this == TextSegmentType(2) -> "Words"
        this == TextSegmentType(3) -> "Sentences"
        else -> "Invalid"
    }
}
