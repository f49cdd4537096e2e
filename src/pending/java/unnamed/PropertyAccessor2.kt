/*
 * Reads and writes one TaskJob property on receiver, chosen by kind. Kind 0 uses
 * OrderActionsImpl.confirmation, and any other kind uses TimeoutHolder.timeout.
 */
package unnamed

class PropertyAccessor2(
  id: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  val kind: Int
) : PropertyReferenceBase(receiver, owner, name, signature, id) {
  override fun get(): Any? {
    return when (kind) {
      0 -> (receiver as OrderActionsImpl).confirmation
      else -> (receiver as TimeoutHolder).timeout
    }
  }

  /**
   * A null value clears the chosen property.
   */
  override fun set(value: Any?) {
    when (kind) {
      0 -> (receiver as OrderActionsImpl).confirmation = value as TaskJob?
      else -> (receiver as TimeoutHolder).timeout = value as TaskJob?
    }
  }
}
