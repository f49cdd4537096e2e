/*
 * Sealed Action subtype, implementable only within this module and package.
 */
package unnamed

sealed interface CommentEffect : Action
