/*
 * Marks whether a screen can be dismissed; it is false unless overridden.
 */
package unnamed

interface DismissibleScreen : ScreenTrait {
    val isDismissible: Boolean
        get() = false
}
