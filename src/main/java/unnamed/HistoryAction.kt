/*
 * Subtype of Action2 adding no members; used as a distinct action type.
 */
package unnamed

interface HistoryAction : Action2
