/*
 * Extends MapAction2 without declaring any members of its own.
 */
package unnamed

interface ScopeOwner : MapAction2
