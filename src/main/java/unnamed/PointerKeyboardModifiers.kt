/*
 * Wraps one packed Int, and equality compares only that value.
 */
package unnamed

internal data class PointerKeyboardModifiers(val packedValue: Int)
