/*
 * Picks a package list by the config's list mode, loads those packages in parallel chunks through
 * GroupedLambda and runInParallel, keeps each package for which shouldCheckMockLocation holds and
 * the mock-location app op is allowed for its uid, and returns their source directories. The three
 * fields are held untyped and cast on each call. A null field or any failure inside the call gives
 * an empty list.
 */
package unnamed

import android.app.AppOpsManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Finds installed apps that are allowed to mock the location. (The first commit merged the phone
 * formatter into this class, sharing its fields; that role is PhoneNumberFormatter now.)
 */
class MockLocationAppFinder {
    val context: Any?
    var packageManager: Any? = null
    var appOpsManager: Any? = null

    constructor(
        appComponents: AppComponents?,
        packageManager: PackageManager?,
        appOpsManager: AppOpsManager?,
    ) {
        context = appComponents
        this.packageManager = packageManager
        this.appOpsManager = appOpsManager
    }

    @Suppress("UNCHECKED_CAST")
    fun findMockLocationApps(gc: CacheConfig2): List<String> {
        // Any exception, whether from a failed requireNotNull or a rethrown chunk error, is caught
        // here and turns the whole result into an empty list.
        return runCatching {
            requireNotNull(packageManager as PackageManager?)
            val appOpsManager = requireNotNull(appOpsManager as AppOpsManager?)
            val context = requireNotNull(context as AppComponents?)
            val packageEntries = when (gc.listMode) {
                SecondListMode -> context.secondList.value.packages
                FirstListMode -> context.firstList.value.packages
                NoListMode -> emptyList()
            }

            val threadCount = runCatching {
                Runtime.getRuntime().availableProcessors()
            }.getOrElse { 1 }
            require(threadCount >= 1) { "" }

            // Splits the entries into at most threadCount chunks that are loaded in parallel.
            val items = packageEntries.toList()
            val loadedPackages: List<PackageInfo?> = if (items.isEmpty()) {
                emptyList()
            } else {
                // Ceiling division. For example, 10 entries over 4 threads give a chunk size of 3,
                // so the next step builds ceil(10/3) = 4 chunks of 3, 3, 3 and 1 entries. The
                // chunk size is at least 1 because this branch runs only for a non-empty list.
                val chunkSize = (items.size + threadCount - 1) / threadCount
                val chunks = (0 until (items.size + chunkSize - 1) / chunkSize).map { index ->
                    items.subList(index * chunkSize, minOf((index + 1) * chunkSize, items.size))
                }
                val tasks = chunks
                    .map { GroupedLambda(it, 1, this@MockLocationAppFinder) }
                    .toTypedArray<() -> Any?>()
                // A failed chunk's error is rethrown, so the outer runCatching turns it into an
                // empty list for the whole call.
                runInParallel(*tasks).map { outcome ->
                    when (outcome) {
                        is OutcomeSuccess -> outcome.value as List<PackageInfo?>
                        is OutcomeFailure -> throw outcome.error
                    }
                }.flatten()
            }

            val packageInfo = loadedPackages.filterNotNull()
                .filter {
                    // A failing op check, including a null applicationInfo, counts as not allowed
                    // and drops only that package.
                    shouldCheckMockLocation(it) && runCatching {
                        appOpsManager.checkOpNoThrow(
                            AppOpsManager.OPSTR_MOCK_LOCATION,
                            it.applicationInfo!!.uid,
                            it.packageName,
                        ) == AppOpsManager.MODE_ALLOWED
                    }.getOrDefault(false)
                }
            // A package whose source directory cannot be read is skipped instead of failing the
            // list.
            packageInfo.mapNotNull {
                runCatching { it.applicationInfo!!.sourceDir }.getOrNull()
            }
        }.getOrElse { emptyList() }
    }
}
