/*
 * Picks its behaviour by kind: kind 0, the shared instance, tests whether the argument is a
 * TreeNode.Leaf. Any other kind sets a FunctionSpec's return type to java/util/Spliterator with
 * notPlatform qualifiers and returns Unit.
 */
package unnamed

class PredicateFunction(
            val kind: Int
        ) : Function1<Any?, Any?> {
            companion object {
                @JvmField
                val instance = PredicateFunction(0)
            }

            override fun invoke(p1: Any?): Any? {
                return when (kind) {
                    0 -> p1 is TreeNode.Leaf
                    else -> {
                        // Throws ClassCastException for any other argument type.
                        val builder = p1 as SignatureSpec.ClassSpec.FunctionSpec
                        builder.returns(
                            "java/util/" + "Spliterator",
                            QualifierPresets.notPlatform,
                            QualifierPresets.notPlatform
                        )
                        Unit
                    }
                }
            }
        }
