/*
 * Declares ProfileEditor, an interface extending Action2 with no members.
 */
package unnamed

interface ProfileEditor : Action2
