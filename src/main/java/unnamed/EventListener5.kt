/*
 * Declares one callback through which implementers receive each Event.
 */
package unnamed

interface EventListener5 {
    fun onEvent(event: Event)
}
