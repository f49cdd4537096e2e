/*
 * Holds report levels: a global one, an optional migration one, and per-annotation overrides.
 */
package unnamed

data class Jsr305Settings(
    val globalLevel: ReportLevel,
    @get:JvmName("getMigrationLevel") val migrationLevel: ReportLevel?,
    val userDefinedLevelForSpecificAnnotation: Map<FqName, ReportLevel> = EmptyMapHolder.instance
) {
    /**
     * False when the migration level is null; per-annotation levels are not consulted.
     */
    val ignoresAll: Boolean = (globalLevel == ReportLevel.IGNORE) && (migrationLevel == ReportLevel.IGNORE)
}
