/*
 * A DelayedTaskScheduler that also exposes a name through getName.
 */
package unnamed

interface NamedItem : DelayedTaskScheduler {
    fun getName(): String
}
