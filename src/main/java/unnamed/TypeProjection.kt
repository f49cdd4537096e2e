/*
 * A sealed projection type whose star variant equals and hashes by its value string yet prints as
 * StarProjection(*).
 */
package unnamed

public sealed class TypeProjection : WebViewEvent {

    public class StarProjection(public val value: String) : TypeProjection() {
        override fun equals(other: Any?): Boolean =
            this === other || (other is StarProjection && value == other.value)

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "${StarProjection::class.simpleName}(*)"
    }
}
