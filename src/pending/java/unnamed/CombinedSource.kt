/*
 * An internal interface that combines Dismissible and Lifecycled without adding members.
 */
package unnamed

internal interface CombinedSource : Dismissible, Lifecycled
