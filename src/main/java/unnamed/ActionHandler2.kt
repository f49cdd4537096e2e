/*
 * Abstract action handler holding two integers, low and high, for subclasses.
 */
package unnamed

abstract class ActionHandler2(
    val low: Int,
    val high: Int
) {
    abstract fun handle(event: ActionEvent)
}
