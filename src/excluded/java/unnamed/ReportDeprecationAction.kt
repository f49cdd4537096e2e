/*
 * Produces a value for each kind. Kind 2 gives a map from the deprecated-annotation name to a
 * fixed message. Every other kind, including the other named instances, evaluates to Unit.
 */
package unnamed

internal class ReportDeprecationAction(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        4 -> {

        }

        3 -> {

        }

        2 -> {
            mapOf(AnnotationUtils.deprecatedName to StringConstant("Deprecated in Java"))
        }

        1 -> {

        }

        0 -> {

        }

        else -> Unit
    }

    companion object {

        val Empty = ReportDeprecationAction(0)

        val Ignored = ReportDeprecationAction(1)

        val DeprecatedAnnotation = ReportDeprecationAction(2)

        val Skipped = ReportDeprecationAction(3)

        val Fallback = ReportDeprecationAction(4)

    }
}
