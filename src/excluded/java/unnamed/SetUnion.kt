package unnamed

/**
 * Returns the union of the function names of all [sets], or `null` if any of them has none.
 */
public fun SetUnion(sets: Iterable<ResolutionScope>): HashSet<Key2>? {
  var result: HashSet<Key2>? = HashSet()
  for (element in sets) {
    val literal = element.functionNames
    // One scope without names makes the result null and stops the loop; empty input gives an empty
    // set.
    if (literal == null) {
      result = null
      break
    }
    result?.addAll(literal)
  }
  return result
}
