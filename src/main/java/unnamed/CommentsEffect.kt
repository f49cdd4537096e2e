/*
 * Marker type that groups the comments feature's effects under Effect; it declares no members.
 */
package unnamed

sealed interface CommentsEffect : Effect {
}
