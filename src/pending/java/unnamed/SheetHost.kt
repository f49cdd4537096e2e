/*
 * An interface extending SheetContainer that declares no members of its own.
 */
package unnamed

interface SheetHost : SheetContainer
