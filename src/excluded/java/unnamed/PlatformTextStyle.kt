/*
 * Holds an optional span style and an optional paragraph style, with value equality over both
 * fields.
 */
package unnamed

public class PlatformTextStyle(
    public val spanStyle: PlatformSpanStyle?,
    public val paragraphStyle: PlatformParagraphStyle?
) {
    /**
     * The no-argument form leaves the span style null and builds the paragraph style from 0.
     */
    public constructor() : this(
        spanStyle = null,
        paragraphStyle = PlatformParagraphStyle(0)
    )

    /**
     * Equal only when both fields are equal, with null matching null; hashCode counts a null field
     * as 0.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is PlatformTextStyle -> return false
            this.paragraphStyle != other.paragraphStyle -> return false
            this.spanStyle != other.spanStyle -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PlatformTextStyle(spanStyle=$spanStyle, " +
        "paragraphSyle=$paragraphStyle)"
}
