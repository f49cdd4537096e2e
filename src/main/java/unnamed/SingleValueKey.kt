package unnamed

abstract class SingleValueKey : MeasurePolicyFactory {
    class Value(val key: GeoPoint) : SingleValueKey() {
        /**
         * Equality and hash depend only on key, so equal points give equal keys.
         */
        override fun equals(other: Any?) = this === other || other is Value && key == other.key
        override fun hashCode(): Int = key.hashCode()
        // toStringNoReflect is the build's getSimpleClassName (the class name as logs print it).
        override fun toString(): String = Value::class.getSimpleClassName() + "($key)"
    }
}
