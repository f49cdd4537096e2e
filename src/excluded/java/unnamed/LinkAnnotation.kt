/*
 * Defines a sealed link annotation with two kinds: Clickable, keyed by a tag, and Url, keyed by a
 * url. Each kind stores two nullable values and exposes them through the abstract Code() and C()
 * accessors. Equality and hashing use the key and both values, while toString shows only the key.
 */
package unnamed

/**
 * Annotation that makes a range of text act as a link.
 */
sealed class LinkAnnotation {
    abstract fun Code(): yK2?
    abstract fun C(): Te1?

    /**
     * A link identified by its [tag].
     */
    class Clickable(
        val tag: String,
        @JvmField val Code: yK2?,
        @JvmField val Z: Dy0?
    ) : LinkAnnotation() {

        // Z is declared as Dy0? but returned as Te1?, so Dy0 must be a subtype of Te1.
        override fun C(): Te1? = Z

        override fun Code(): yK2? = Code

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Clickable) return false

            if (tag != other.tag) return false
            if (Code != other.Code) return false
            return Z == other.Z
        }

        // Combines all three fields that equals compares with the usual multiplier of 31, so
        // objects that are equal also hash the same.
        override fun hashCode(): Int {
            var result = tag.hashCode()
            // Kotlin's hashCode on a nullable value returns 0 for null, so a null Code does not
            // throw.
            result = 31 * result + Code.hashCode()
            result = 31 * result + Z.hashCode()
            return result
        }

        override fun toString(): String = "LinkAnnotation.Clickable(tag=$tag)"
    }

    /**
     * A link that points to the given [url].
     */
    class Url(
        val url: String,
        @JvmField val Code: yK2?,
        @JvmField val Z: Te1?
    ) : LinkAnnotation() {

        override fun C(): Te1? = Z

        override fun Code(): yK2? = Code

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false

            if (url != other.url) return false
            if (Code != other.Code) return false
            return Z == other.Z
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + Code.hashCode()
            result = 31 * result + Z.hashCode()
            return result
        }

        override fun toString(): String = "LinkAnnotation.Url(url=$url)"
    }
}
