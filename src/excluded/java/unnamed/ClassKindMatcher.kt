/*
 * Maps a package name and simple class name to one of the configured function class kinds plus an
 * arity read from the name's trailing digits. The constructor groups the kinds by package once, so
 * each lookup scans only the kinds sharing that package and returns the first whose prefix and
 * digit suffix both fit.
 */
package unnamed

class ClassKindMatcher(val kinds: List< FunctionClassKind >) {
  companion object {
    val DEFAULT_MATCHER =
      ClassKindMatcher(
        listOf(
          FunctionClassKind.Function2,
          FunctionClassKind.SuspendFunction,
          FunctionClassKind.KFunction,
          FunctionClassKind.KSuspendFunction
        )
      )
  }


  data class KindWithArity( val kind: FunctionClassKind, val arity: Int )

  fun findKindWithArity( packageFqName: FqName, className: String ): KindWithArity? {
    val classesWithSameFqName = kindsByPackage[packageFqName] ?: return null
    for ( kind in classesWithSameFqName ) {
      val prefix = kind.classNamePrefix
      if ( !className.startsWith( prefix ) ) continue
      val suffix = className.substring( prefix.length )
      val arity = toArityOrNull( suffix )
      // A prefix match whose remainder is not all digits moves on to the next kind in the same
      // package; for example, prefix P with name P12 gives arity 12.
      return KindWithArity( kind, arity ?: continue )
    }
    return null
  }

  // Parses a non-empty run of decimal digits; anything else gives null.
  private fun toArityOrNull( s: String ): Int? {
    if ( s.isEmpty() ) return null
    var result = 0
    for ( c in s ) {
      val digit = c - '0'
      if ( digit < 0 || digit >= 10 ) return null
      result = result * 10 + digit
    }
    return result
  }

  private val kindsByPackage: MutableMap< FqName, MutableList< FunctionClassKind > > =
    mutableMapOf()

  /**
   * Must follow the map's declaration, since initializers run in textual order and the map would
   * otherwise still be unset here.
   */
  init {
    kinds.forEach { kind -> kindsByPackage.getOrPut( kind.packageFqName ) { arrayListOf() } += kind }
  }
}
