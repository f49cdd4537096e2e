/*
 * Declares a subtype of ScreenAction3 that adds no members of its own.
 */
package unnamed

interface PaymentSessionHolder : ScreenAction3
