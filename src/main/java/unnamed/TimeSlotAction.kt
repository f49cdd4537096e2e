/*
 * Marker interface that only extends ActionContract and declares nothing more.
 */
package unnamed

interface TimeSlotAction : ActionContract
