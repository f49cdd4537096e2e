/*
 * Maps type constructors to projections: substituteType forwards an upper bound's constructor to
 * the abstract substitute. Factory.create builds a substitution from a constructor's parameters
 * and matching arguments.
 */
package unnamed

abstract class TypeSubstitutor() : Substitution() {
    abstract fun substitute(typeConstructor: TypeConstructor): TypeProjection?

    final override fun substituteType(l: UpperBound): TypeProjection? {
        return substitute(l.typeConstructor)
    }

    companion object Factory {
        fun create(
            typeConstructor: TypeConstructor,
            arguments: List<TypeProjection>,
        ): Substitution {
            val parameters = typeConstructor.parameters
            // With a reified last parameter, each parameter's upper bound is keyed to the argument
            // at the same index. zip drops extras, so three parameters and two arguments yield two
            // entries.
            if (parameters.lastOrNull()?.isReified == true) {
                return ValueMap(
                    (typeConstructor.parameters).map { it.upperBound }.zip(arguments).toMap(),
                    mutableCache = false,
                )
            } else {
                return TypeSubstitution(
                    parameters.toTypedArray(),
                    arguments.toTypedArray(),
                    mutableCache = false,
                )
            }
        }
    }
}
