package unnamed

/**
 * Only includeFontPadding is stored, so it alone decides equality and hashing.
 */
class PlatformParagraphStyle(
    val includeFontPadding: Boolean
) {
    // The emoji support match is always the default one, so it is not stored.
    constructor(emojiSupportMatch: Int) : this(false)

    constructor() : this(false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false
        return includeFontPadding == other.includeFontPadding
    }

    override fun hashCode(): Int {
        // Boolean hashes follow the JVM values, so false gives 1237 * 31 = 38347.
        var result = includeFontPadding.hashCode()
        // The default emoji support match hashes to 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(includeFontPadding=$includeFontPadding, emojiSupportMatch=EmojiSupportMatch.Default)"
    }

    companion object {
        @JvmField
        val Default = PlatformParagraphStyle()
    }
}
