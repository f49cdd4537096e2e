/*
 * A BaseListener that adds one argument-free onEvent callback.
 */
package unnamed

interface EventListener : BaseListener {
    fun onEvent()
}
