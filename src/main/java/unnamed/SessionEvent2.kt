/*
 * Combines ContinuationHelper and Action2 into one type with no members of its own.
 */
package unnamed

interface SessionEvent2 : ContinuationHelper, Action2
