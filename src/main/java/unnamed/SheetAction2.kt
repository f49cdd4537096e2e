/*
 * A sealed type for sheet actions, which are DismissibleScreen.
 */
package unnamed

sealed interface SheetAction2 : DismissibleScreen {
}
