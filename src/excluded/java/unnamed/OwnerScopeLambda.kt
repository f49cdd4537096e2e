/*
 * Each kind selects one behaviour: kind 0 returns null, kind 1 returns the negation of
 * isValidOwnerScope, and any other kind returns Unit. Every kind first casts its argument and
 * throws on a mismatch.
 */
package unnamed

class OwnerScopeLambda(
  arity: Int,
  val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        p1 as DiscardedEntry
        null
      }

      1 -> !(p1 as OwnerScope).isValidOwnerScope

      else -> {
        p1 as ValueStore
        Unit
      }
    }
  }

  companion object {
    @JvmField
    val DISCARD = OwnerScopeLambda(1, 0)

    @JvmField
    val NOT_ATTACHED = OwnerScopeLambda(1, 1)

    @JvmField
    val NULL_RESULT = OwnerScopeLambda(1, 2)
  }
}
