/*
 * Acts as a one-argument function whose behaviour depends on kind, casting both argument and
 * target to what that kind expects. Kind 3 annotates a class scope. Kind 2 calls the stored
 * two-argument function with the first two list elements. Kind 1 matches an annotation against a
 * query. Kind 0 tests for a declared member of a mapped built-in class. Any other kind resolves a
 * class index to a type alias.
 */
package unnamed

internal class SwitchLambda(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any? {

    /**
     * An argument or target of the wrong type throws ClassCastException.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            3 -> {
                (p as DslBuilder.ClassScope.Scope).annotate(target as String, TypeQualifierPresets.standard)
                Unit
            }

            2 -> {
                val args = p as List<*>
                val interactor = args[0] as IAddCardGooglePayInteractor
                val storeAware = args[1] as StoreAware<*, *>
                @Suppress("UNCHECKED_CAST")
                (target as (IAddCardGooglePayInteractor, StoreAware<*, *>) -> Any?)(interactor, storeAware)
            }

            1 -> {
                val annotation = p as AnnotationInstance
                val query = target as AnnotationQuery
                AnnotationUtils.matches(annotation, query.name, query.value)
            }

            0 -> {
                val function = p as CallableMember
                function.kind() == CallableMember.Kind.DECLARATION &&
                        (function.containingDeclaration() as ClassDeclaration).classId() in BuiltInsMappings.mappedClassIds
            }

            else -> {
                val index = (p as Number).toInt()
                val context = (target as TypeReader).context
                val classId = ClassMappings.lookup(context.nameResolver, index)
                var alias: TypeAliasDeclaration? = null
                // Local class ids are not looked up, so the result is null unless the found
                // classifier is a type alias.
                if (!classId.isLocal) {
                    val classifier = context.components.module.lookupClassifier(classId)
                    if (classifier is TypeAliasDeclaration) {
                        alias = classifier
                    }
                }
                alias
            }
        }
    }
}
