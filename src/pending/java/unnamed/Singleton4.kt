/*
 * A single instance implementing OnStateChangeListener, with no members of its own.
 */
package unnamed

object Singleton4 : OnStateChangeListener
