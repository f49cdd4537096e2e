/*
 * Declares ColorsHolder, which adds no members to TheftCleanupFn.
 */
package unnamed

interface ColorsHolder : TheftCleanupFn
