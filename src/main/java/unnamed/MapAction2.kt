/*
 * A MapAction subtype that declares no members of its own.
 */
package unnamed

interface MapAction2 : MapAction
