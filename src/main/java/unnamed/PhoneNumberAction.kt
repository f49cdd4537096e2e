/*
 * Sealed root of phone-number actions, handled as ordinary Actions.
 */
package unnamed

sealed interface PhoneNumberAction : Action
