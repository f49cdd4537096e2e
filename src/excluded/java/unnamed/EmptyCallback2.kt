/*
 * A DialogCallback implementation that adds no members of its own.
 */
package unnamed

class EmptyCallback2 : DialogCallback
