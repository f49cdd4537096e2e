/*
 * Contract deciding whether a current UiTarget equals a target one.
 */
package unnamed

interface EqualityCheck {

    fun areEqual(
        current: UiTarget,
        target: UiTarget,
    ): Boolean
}
