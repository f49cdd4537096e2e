/*
 * Exposes a lazy holder built from the null-returning initializer, as a static field of the Java
 * class NullLazyHolder.
 */
@file:JvmName("NullLazyHolder")

package unnamed

@JvmField
val nullLazyValue = LazyHolders.of(NullLazyInitializer.instance)
