/*
 * Declares no members of its own beyond those of BottomSheetContract.
 */
package unnamed

interface InteractionSource : BottomSheetContract
