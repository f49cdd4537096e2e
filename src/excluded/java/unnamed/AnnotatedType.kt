/*
 * Base for annotated types: nullability and annotation changes go to the abstract make and replace
 * methods, and toString prints annotations in brackets, then the base name, arguments and a
 * question mark.
 */
package unnamed

abstract class AnnotatedType : TypeArgument(), ArgumentListMarker, SimpleMarker {
    abstract fun replaceAnnotations(annotations: TypeAnnotations): AnnotatedType
    abstract fun makeNullable(nullable: Boolean): AnnotatedType

    override fun withNullability(nullable: Boolean) = makeNullable(nullable)
    override fun withAnnotations(annotations: TypeAnnotations) = replaceAnnotations(annotations)

    override fun toString() = buildString {
        for (annotation in annotations) append("[${OptionPresets.fullOptions.render(annotation, null)}] ")
        append(baseName())

        // Angle brackets appear only when arguments exist, so a bare name stays bare.
        if (arguments().isNotEmpty())
            arguments().joinTo(this, ", ", "<", ">")

        if (isMarkedNullable())
            append("?")
    }
}
