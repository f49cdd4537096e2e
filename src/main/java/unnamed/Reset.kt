/*
 * Back-press handler that additionally exposes a reset operation.
 */
package unnamed

interface Reset: BackPressHandler {
    fun reset()
}
