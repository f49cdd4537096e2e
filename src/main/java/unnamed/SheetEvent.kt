// Written from its callers: CatalogSheet (its Shown and Hidden objects; nothing sends them yet).
package unnamed

/** Something that happens to a ride's sheet as a whole (shown, hidden). */
interface SheetEvent
