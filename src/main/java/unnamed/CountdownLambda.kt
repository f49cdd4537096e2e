package unnamed

internal class CountdownLambda(private val remainingMillis: Long) {
    // True while some time is left.
    suspend fun invokeSuspend(): Boolean {
        // Exactly zero counts as no time left.
        return remainingMillis.compareTo(0L) > 0
    }
}
