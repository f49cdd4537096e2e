/*
 * Declares one state key whose value is a lambda returning LongWrapper.
 */
package unnamed

object MagnifierKeys {
    val magnifierPositionInRoot = StateKey<() -> LongWrapper>("MagnifierPositionInRoot")
}
