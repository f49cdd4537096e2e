/*
 * Single-constant enum; change_phone is its only value.
 */
package unnamed

enum class ChangePhoneAction {
  change_phone
}
