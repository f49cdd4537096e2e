/*
 * Wraps several small functions in one callable type, with the behaviour picked by `mode`; the
 * companion exposes one shared instance for each of modes 0 to 3.
 */
package unnamed

class AnnotationTargetFilter(val mode: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> return (obj is TypeCandidate.Marked)
            1 -> {
                val type = obj as TypeRef
                // A `SpecialTypeRef` becomes null and any other `TypeRef` passes through
                // unchanged; a non-`TypeRef` argument throws `ClassCastException`.
                return if (type is SpecialTypeRef) null else type
            }

            2 -> return true
            else -> {
                // Any mode outside 0–2 lands here; a missing default member yields an error type
                // instead of null.
                val module = obj as ModuleInfo
                return AnnotationParameters.findByName(
                    AnnotationNames.defaultMember,
                    module.builtIns.getBuiltInClass(BuiltInNames.FqNames.annotationTarget)
                )
                    ?.type
                    ?: ErrorTypes.createErrorType(ErrorKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
            }
        }
    }

    companion object {
        @JvmField
        val ANNOTATION_CLASS = AnnotationTargetFilter(0)

        @JvmField
        val TYPE_PARAMETER = AnnotationTargetFilter(1)

        @JvmField
        val ALWAYS_TRUE = AnnotationTargetFilter(2)

        @JvmField
        val DEFAULT_TARGET = AnnotationTargetFilter(3)
    }
}
