/*
 * Adds nothing beyond MarkerSource, which every implementer inherits.
 */
package unnamed

interface ViewStateContract : MarkerSource
