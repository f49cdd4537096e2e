/*
 * Lookup source type that adds no members to the bottom sheet contract.
 */
package unnamed

interface LookupSource : BottomSheetContract
