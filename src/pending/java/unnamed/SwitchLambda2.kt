/*
 * Another function object that chooses its behaviour by caseIndex. Case 0 loads a built-ins
 * package fragment for a name. Cases 1 and 3 pass the first store of a list to a captured
 * function. Case 2 builds a deprecation annotation set for a List member. Any other index declares
 * a function signature on the given builder.
 */
package unnamed

class SwitchLambda2(val caseIndex: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val o = p1
        when (caseIndex) {
            0 -> {
                val fqName = o as FqName
                val m1: PackageFragmentProviderBase = captured as PackageFragmentProviderBase

                // Only names under the built-ins package are looked up, so any other name, or a
                // missing resource, makes the branch return null.
                val resourceStream = when {
                    !fqName.startsWith(BuiltInNames.builtInsPackage) -> {
                        null
                    }
                    else -> {
                        m1.finder.resourceLoader.loadResource(BuiltInsPaths.filePath(fqName))
                    }
                }

                val packageFragment = resourceStream?.let { resourceIs ->

                    BuiltInsPackageFragment.create(
                        fqName,
                        m1.storageManager,
                        m1.moduleDescriptor,
                        resourceIs,
                    )
                }

                // The components are initialized only on a fragment that was actually created.
                return packageFragment?.apply {

                    initialize(m1.components)
                }
            }

            1 -> {
                val parentStores = o as List<*>
                // Only the first store is used, and an empty list throws
                // IndexOutOfBoundsException.
                val store = parentStores[0] as ParentFactory

                return (captured as SwitchFunction3).invoke(store)
            }

            2 -> {
                val pair = o as Pair<*, *>
                val current = pair.first as String
                val replacement = pair.second as String

                // For example, the pair ("get", "first") deprecates get() with the replacement
                // "first()" at level HIDDEN.
                val annotations = CollectionUtils.singletonList(
                    AnnotationUtil.createDeprecatedAnnotation(
                        (captured as BuiltInsCustomizer)
                            .settings
                            .builtIns,
                        "'$current()' member of List is redundant in Kotlin and might be removed soon. Please use '$replacement()' stdlib extension instead",
                        replacement + "()",
                        "HIDDEN",
                        false,
                    ),
                )
                return when {
                    annotations.isEmpty() -> {
                        AnnotationSet.EMPTY
                    }
                    else -> { AnnotationSetImpl(annotations) }
                }
            }

            3 -> {
                val storeList = o as List<*>
                val store = storeList[0] as Store<*, *>

                return (captured as IndexedFunction).invoke(store)
            }

            else -> {
                val builder = o as EnhancementBuilder.ClassBuilder.FunctionBuilder
                val typeName = captured as String

                // The same type name is used for both parameters and for the return type. The
                // parameters are marked not-platform and the return is marked not-null.
                builder.parameter(typeName, QualifierPresets.notPlatform)
                builder.parameter(typeName, QualifierPresets.notPlatform)
                builder.returns(typeName, QualifierPresets.notNull)
                return Unit
            }
        }
    }
}
