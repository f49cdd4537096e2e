/*
 * Declares TypingListener as an internal interface that adds nothing to Action2.
 */
package unnamed

internal interface TypingListener : Action2
