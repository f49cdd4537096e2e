/*
 * Mutable holder for one StoredValue, which stays null until it is set.
 */
package unnamed

internal class ValueHolder7 {
    var value: StoredValue? = null
}
