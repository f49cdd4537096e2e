/*
 * Function reference that holds when two UpperBound values are strictly ordered, judged through
 * ProviderContract.ordering's lessOrEqual.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ZoneOrderComparator(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
  FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<UpperBound, UpperBound, Boolean> {

  // true only when first is strictly ordered before second
  override fun invoke(p1: UpperBound, p2: UpperBound): Boolean {
    val ordering = ProviderContract.ordering
    // Equal values are lessOrEqual both ways, so they yield false.
    return ordering.lessOrEqual(p1, p2) && !ordering.lessOrEqual(p2, p1)
  }
}
