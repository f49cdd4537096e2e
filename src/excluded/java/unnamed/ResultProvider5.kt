/*
 * Looks up class data for a mapping and a metadata version. fetch always returns DataResult, never
 * EmptyResult.
 */
package unnamed

interface ResultProvider5 {
    fun fetch(
        classMapping: JavaClassMapping,
        version: MetadataVersion,
    ): Result.DataResult

    sealed class Result {
        class EmptyResult : Result()

        class DataResult(
            val data: ReflectClassSource,
        ) : Result()
    }
}
