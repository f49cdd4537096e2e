/*
 * Sealed root of comment actions, usable wherever a UiAction is expected.
 */
package unnamed

sealed interface CommentsAction : UiAction
