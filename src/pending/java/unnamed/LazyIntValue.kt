package unnamed

/**
 * Int source that reads its value from a mutable state seeded with the given number.
 */
class LazyIntValue(delayed: Int, owner: ValueOwner) : IntValueSource {
  private val delayed = MutableStates.create(IntBox(delayed), UpdatePolicy.DEFAULT)

  override fun value(): Int = delayed.getValue().value
}
