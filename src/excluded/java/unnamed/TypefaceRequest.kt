/*
 * Groups the five font inputs into one value that can serve as a key. equals and hashCode both
 * cover all five fields.
 */
package unnamed

/**
 * Class to encapsulate Typeface, such that equality can be verified.
 */
internal class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val fontSynthesis: FontSynthesis,
    val resourceLoaderCacheKey: Any?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false

        return fontFamily == other.fontFamily &&
            fontWeight == other.fontWeight &&
            fontStyle == other.fontStyle &&
            fontSynthesis == other.fontSynthesis &&
            resourceLoaderCacheKey == other.resourceLoaderCacheKey
    }

    override fun hashCode(): Int {
        var result = fontFamily?.hashCode() ?: 0
        // The weight enters as its Int value. A null family or null cache key counts as 0.
        result = (31 * result) + fontWeight.weight
        result = (31 * result) + fontStyle.hashCode()
        result = (31 * result) + fontSynthesis.hashCode()
        result = (31 * result) + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypefaceRequest(fontFamily=$fontFamily, fontWeight=$fontWeight, " +
            "fontStyle=$fontStyle, " +
            "fontSynthesis=$fontSynthesis, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}
