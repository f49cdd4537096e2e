/*
 * A singleton declaration container for local declarations that refuses nearly every lookup:
 * asking for its Java class, constructors by name, functions or properties by name throws
 * UnexpectedStateError with the same message and code 0. Callers must be ready for that error on
 * these paths.
 */
package unnamed

object LocalDeclarationContainer : DeclarationContainerBase() {
    override fun getJavaClass(): Class<*>{
        throw UnexpectedStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    /**
     * This is the one override here that does not throw: a constructor lookup by position always
     * reports no constructor by returning null, whatever the index.
     */
    override fun getConstructorAt(index: Int): ReviewItem? {
        return null
    }

    override fun getConstructorsByName(name: Tv1): Collection<ReviewItem> {
        throw UnexpectedStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun getFunctions(): Collection<UnexpectedState> {
        throw UnexpectedStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun getPropertiesByName(name: Tv1): Collection<FunctionDescriptor2> {
        throw UnexpectedStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }
}
