package unnamed

/** The callers' names for Kotlin's delegate, property and lazy types. */
typealias U32<T, V> = kotlin.properties.ReadOnlyProperty<T, V>
typealias PropertyRef<T> = kotlin.reflect.KProperty<T>
typealias Lazy2<T> = Lazy<T>
