/*
 * Internal sealed Action subtype, implementable only within this module and package.
 */
package unnamed

internal sealed interface PaymentEffect : Action
