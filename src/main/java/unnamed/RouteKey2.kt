/*
 * Route key base type with one name-keyed subclass.
 */
package unnamed

abstract class RouteKey2 : StyleMarker {
    /**
     * Equality and hash use only the name; toString prints the simple class name followed by (*),
     * so the name never appears.
     */
    class NamedRouteKey(val name: String) : RouteKey2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NamedRouteKey) return false

            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return getSimpleClassName(NamedRouteKey::class) + "(*)"
        }
    }
}
