/*
 * Declares a DismissibleScreen subtype with no added members.
 */
package unnamed

interface ListenerSet2 : DismissibleScreen
