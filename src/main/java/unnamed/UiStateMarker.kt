/*
 * Non-sealed marker extending Action, adding no members of its own.
 */
package unnamed

internal interface DecorationStateMarker : Action
