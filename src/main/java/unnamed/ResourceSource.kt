/*
 * Combines HasPaymentMethodId and ScopeOwner and declares no members of its own.
 */
package unnamed

interface ResourceSource : HasPaymentMethodId, ScopeOwner
