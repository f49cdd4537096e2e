/*
 * ListenerEvent is a HandledMarker with no members of its own.
 */
package unnamed

interface ListenerEvent : HandledMarker
