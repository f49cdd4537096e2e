/*
 * Describes a font loaded from a resource id, with its weight, style, variation settings and
 * loading strategy. It exposes the loading strategy, weight and style to uC0 through C, Code and
 * Z. Equality checks all five fields, comparing style through QC0.C and loading strategy through
 * CommonHelpers.isSameValue, and hashCode mixes all five fields.
 */
package unnamed

class ResourceFont : uC0 {
    val resId: Int
    val weight: VC0
    val style: Int
    val variationSettings: UniqueItemList
    val loadingStrategy: Int

    constructor(
        resId: Int,
        weight: VC0,
        style: Int,
        variationSettings: UniqueItemList,
        loadingStrategy: Int,
    ) {
        this.resId = resId
        this.weight = weight
        this.style = style
        this.variationSettings = variationSettings
        this.loadingStrategy = loadingStrategy
    }

    override fun C(): Int = loadingStrategy

    override fun Code(): VC0 = weight

    override fun Z(): Int = style

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false

        if (resId != other.resId) return false
        if (weight != other.weight) return false
        if (!QC0.C(style, other.style)) return false
        if (variationSettings != other.variationSettings) return false
        if (!CommonHelpers.isSameValue(loadingStrategy, other.loadingStrategy)) return false

        return true
    }

    override fun hashCode(): Int {
        // resId and weight.C are folded with the multiplier 31, then style and loadingStrategy are
        // mixed in, and the hash of the variation settings' items is added last.
        var result = (resId * 31 + weight.C) * 31
        result = MultiCallback.combineHash(style, result, 31)
        result = MultiCallback.combineHash(loadingStrategy, result, 31)
        return variationSettings.items.hashCode() + result
    }

    /**
     * variationSettings is left out, and style and loadingStrategy are rendered through helper
     * formatters rather than as raw ints.
     */
    override fun toString(): String =
        "ResourceFont(resId=$resId, weight=$weight, style=${QC0.Code(style)}, " +
            "loadingStrategy=${CommonHelpers.describeSyncMode(loadingStrategy)})"
}
