/*
 * Exposes the ScreenFactory object through the factory property.
 */
package unnamed

object LazyFactories {
    val factory = ScreenFactory
}
