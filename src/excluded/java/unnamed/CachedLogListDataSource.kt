/*
 * Returns a verified log list from the in-memory cache, the optional fallback source or the remote
 * source, in that order, taking the first that validates and is at most a day old. A fresh
 * fallback list is copied to the cache, and a fresh remote one goes to both the cache and the
 * fallback. Otherwise it reloads through cacheWriter and weighs that result against the newest
 * stale candidate, using fourteen- and seventy-day limits.
 */
package unnamed

import java.security.PublicKey
import java.time.Duration
import java.time.Instant

class CachedLogListDataSource(
    private val logListService: LogListCache,
    private val fallbackSource: FallbackLogListSource?,
    private val remoteSource: RemoteLogListSource,
    private val cacheWriter: LogListCacheWriter,
    publicKey: PublicKey,
    private val now: () -> Instant,
) : LogListSource<LogListResult?> {
    private val certificateVerifier: LogListVerifier = LogListVerifier(publicKey)

    override suspend fun get(): LogListResult? {
        val cachedLogList: LogListResult.Valid? = logListService.cache.asValidLogList(certificateVerifier)
        // The limit is inclusive: a list stamped 10:00 still counts as fresh at 10:00 the next
        // day.
        if (cachedLogList != null && cachedLogList.timestamp + ONE_DAY >= now()) {
            return cachedLogList
        }

        val fallbackCache = fallbackSource?.get()
        val validFallbackLogList = fallbackCache.asValidLogList(certificateVerifier)
        if (validFallbackLogList != null && validFallbackLogList.timestamp + ONE_DAY >= now()) {
            logListService.cache = fallbackCache
            return validFallbackLogList
        }

        val remoteLogListResult = remoteSource.get()
        val remoteLogList = remoteLogListResult.asValidLogList(certificateVerifier)
        if (remoteLogList != null && remoteLogList.timestamp + ONE_DAY >= now()) {
            logListService.cache = remoteLogListResult
            fallbackSource?.save(remoteLogListResult)
            return remoteLogList
        }

        // Newest candidate that validated but was stale; null when none validated.
        val newestLogList = listOfNotNull(
            validFallbackLogList,
            cachedLogList,
            remoteLogList
        ).maxByOrNull { it.timestamp }

        // Nothing fresh was found, so load the log list once more and verify it
        val latestRawLogList = cacheWriter.get()
        val latestLogList = certificateVerifier.validate(latestRawLogList)
        // When the reload fails validation: with no candidate, the failure is returned; a
        // candidate up to seventy days old is returned itself; an older candidate is wrapped
        // together with the failure.
        if (latestLogList !is LogListResult.Valid) {
            if (newestLogList == null) {
                return latestLogList
            }
            if (newestLogList.timestamp + SEVENTY_DAYS >= now()) {
                return newestLogList
            }
            return LogListResult.cON(newestLogList.timestamp, latestLogList)
        }
        // A reload older than a known candidate is not cached, and the result carries the
        // candidate's timestamp.
        if (newestLogList != null && latestLogList.timestamp < newestLogList.timestamp) {
            return LogListResult.Valid.cON(newestLogList.timestamp, newestLogList.Code(), latestLogList)
        }
        if (latestLogList.timestamp + SEVENTY_DAYS < now()) {
            return LogListResult.com9.lPt7(latestLogList)
        }

        // Only a valid reload that is at most seventy days old and not older than any candidate is
        // stored.
        logListService.cache = latestRawLogList
        fallbackSource?.save(latestRawLogList)

        // A list 20 days old comes back through com9; one 10 days old is returned unchanged.
        return if (latestLogList.timestamp + TWO_WEEKS < now()) {
            LogListResult.Valid.com9(latestLogList.timestamp, latestLogList.Code())
        } else {
            latestLogList
        }
    }

    companion object {
        val ONE_DAY: Duration = Duration.ofDays(1)
        val TWO_WEEKS: Duration = Duration.ofDays(14)
        val SEVENTY_DAYS: Duration = Duration.ofDays(70)

        /**
         * Null input, any non-Success result and any list that fails validation all map to null.
         */
        private fun (RawLogListResult?).asValidLogList(
            certificateVerifier: LogListVerifier,
        ): LogListResult.Valid? {
            return when (this) {
                is RawLogListResult.Success -> {
                    val validated = certificateVerifier.validate(this)
                    validated as? LogListResult.Valid
                }
                else -> null
            }
        }
    }
}
