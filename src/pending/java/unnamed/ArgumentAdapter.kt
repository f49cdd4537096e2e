/*
 * Adapts one argument into one of three calls chosen by selector, with payload supplying the
 * receiver or value. Selector 0 feeds a list into a repository factory, 1 looks up a built-in
 * class by name, and any other value declares a parameter on a function signature scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import com.garvatro.api.CheckoutApiService

class ArgumentAdapter(@JvmField val selector: Int, @JvmField val payload: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            // The list needs at least four elements in this exact type order; a shorter list or a
            // wrong type throws.
            val args = p1 as List<*>
            (payload as GooglePayRepositoryFactory).invoke(
                args[0] as CoroutineScope,
                args[1] as GooglePayService,
                args[2] as PassengerV1Api,
                args[3] as CheckoutApiService)
        }
        1 -> {
            val name = p1 as SimpleName
            val module = (payload as BuiltInsRegistry).builtInsModule()
            val builtinsPackage = BuiltInPackages.ROOT
            val scope = module.getPackage(builtinsPackage).memberScope()
            // AssertionError is thrown when the name is absent from the built-ins root package or
            // resolves to something other than ClassEntity.
            val classifier = (scope as ScopeImpl).findClassifier(name, LookupOrigin.FROM_BUILTINS)
                ?: throw AssertionError("Built-in class ${builtinsPackage.child(name)} is not found")
            if (classifier !is ClassEntity) {
                throw AssertionError("Must be a class descriptor $name, but was $classifier")
            }
            classifier
        }
        else -> {
            val function = p1 as SignatureSpecs.ClassScope.FunctionScope
            val qualifiers = QualifierPresets.DEFAULT_SET
            // One default qualifier set fills all four qualifier slots; the call's result is
            // dropped and Unit is returned.
            function.parameter(payload as String, qualifiers, qualifiers, qualifiers, qualifiers)
            Unit
        }
    }
}
