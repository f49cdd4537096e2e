/*
 * Wraps a font weight number from 1 to 1000, and equality, hashing and ordering all use that
 * number alone. The companion's named aliases reuse the W-prefixed instances, and allWeights lists
 * nine weights from 100 to 900 in ascending order.
 */
package unnamed

class FontWeight(val weight: Int) : Comparable<FontWeight> {

    init {
        // FontWeight(0) or FontWeight(1001) throws IllegalArgumentException with this message.
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
    }

    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    override fun hashCode() = weight

    override fun toString() = "FontWeight(weight=$weight)"

    companion object {
        val W400 = FontWeight(400)
        val W500 = FontWeight(500)
        val W600 = FontWeight(600)
        val W800 = FontWeight(800)

        val Light = FontWeight(300)
        val Normal = W400
        val Medium = W500
        val SemiBold = W600
        val Bold = FontWeight(700)
        val ExtraBold = W800

        val allWeights = listOf(
            FontWeight(100), FontWeight(200), Light,
            Normal,
            Medium, SemiBold, Bold, ExtraBold,
            FontWeight(900),
        )
    }
}
