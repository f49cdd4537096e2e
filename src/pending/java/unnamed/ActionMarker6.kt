/*
 * Declares no members of its own and only extends KN0.
 */
package unnamed

interface ActionMarker6 : KN0
