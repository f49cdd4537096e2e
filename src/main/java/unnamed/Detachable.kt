package unnamed

/** Marks an event after which the screen that raised it detaches from the store. */
interface Detachable
