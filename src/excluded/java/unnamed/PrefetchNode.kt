/*
 * Adds no members of its own; it only extends PrefetchHandle.
 */
package unnamed

internal interface PrefetchNode : PrefetchHandle
