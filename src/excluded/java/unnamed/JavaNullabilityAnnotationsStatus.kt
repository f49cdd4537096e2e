/*
 * Holds how Java nullability annotations are reported: one level before a version, another after
 * it.
 */
package unnamed

public data class JavaNullabilityAnnotationsStatus(
    val reportLevelBefore: ReportLevel,
    val sinceVersion: SemanticVersion? = SemanticVersion(1, 0, 0),
    val reportLevelAfter: ReportLevel = reportLevelBefore,
) {
    public companion object {
        /**
         * Strict both before and after version 1.0.0, since the later level copies the earlier.
         */
        public val DEFAULT: JavaNullabilityAnnotationsStatus = JavaNullabilityAnnotationsStatus(ReportLevel.STRICT)
    }
}
