/*
 * Adds a suspend extension on any PageFetcherSnapshot that calls doLoad with both arguments null
 * and returns its result.
 */
package unnamed

internal suspend fun PageFetcherSnapshot<*, *>.doLoadCoroutine(): Any = doLoad(null, null)
