/*
 * Immutable data holding a title, an optional subtitle and an edit flag; equality compares all
 * three.
 */
package unnamed

internal data class PickupViewModel(
  val title: String,
  val subtitle: String?,
  val canEdit: Boolean
)
