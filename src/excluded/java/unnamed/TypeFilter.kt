/*
 * Extends `MultiTypeHolder` over a list of holders and implements `transform` by passing the
 * descriptor to the `classNames` function. Each branch of the `when` returns the same value as the
 * fall-through return, so `transform` always yields `classNames(module)`.
 */
package unnamed

open class TypeFilter(base: List<MultiTypeHolder<*>>, val classNames: (TypeDescriptor) -> UpperBound) :
    MultiTypeHolder<List<MultiTypeHolder<*>>>(base) {
    final override fun transform(module: TypeDescriptor): UpperBound {
        val t = classNames(module)
        // the checks below do not change the returned type
        when {
            BuiltIns.isNothingType(t) -> return t
            BuiltIns.isErrorType(t) -> return t
            BuiltIns.isTypeNamed(t, ClassNames.uByteArray.fqName) -> return t
            BuiltIns.isTypeNamed(t, ClassNames.uShortArray.fqName) -> return t
            BuiltIns.isTypeNamed(t, ClassNames.uIntArray.fqName) -> return t
            BuiltIns.isTypeNamed(t, ClassNames.uLongArray.fqName) -> return t
        }
        return t
    }
}
