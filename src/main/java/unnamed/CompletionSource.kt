/*
 * A sealed marker for completion sources that are DismissibleScreens; it adds no members.
 */
package unnamed

sealed interface CompletionSource : DismissibleScreen {

}
