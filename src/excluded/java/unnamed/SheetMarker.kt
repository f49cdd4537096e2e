/*
 * Declares no members of its own and only extends YR0.
 */
package unnamed

interface SheetMarker : YR0
