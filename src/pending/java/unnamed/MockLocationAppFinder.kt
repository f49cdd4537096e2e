package unnamed

import android.app.AppOpsManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixratia.app.architecture.screens.onboarding.identification.PhoneWithoutCountryCodeState

/**
 * Finds installed apps that are allowed to mock the location, and formats phone numbers
 * while they are typed. Both roles share the same fields.
 */
class MockLocationAppFinder {
    /**
     * The two constructors store different types in these fields, and each method casts them back.
     * An instance built by one constructor cannot serve the other constructor's methods.
     */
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

    constructor(on: PhoneNumberUtil?) {
        context = on
    }

    @Suppress("UNCHECKED_CAST")
    fun findMockLocationApps(gc: CacheConfig2): List<String> {
        // Any failure yields an empty list. This includes a missing or wrongly typed field and a
        // failed chunk.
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
                // Ceiling division. For example, 10 entries on 4 threads give a chunk size of 3
                // and four chunks of 3, 3, 3 and 1.
                val chunkSize = (items.size + threadCount - 1) / threadCount
                val chunks = (0 until (items.size + chunkSize - 1) / chunkSize).map { index ->
                    items.subList(index * chunkSize, minOf((index + 1) * chunkSize, items.size))
                }
                val tasks = chunks
                    .map { GroupedLambda(it, 1, this@MockLocationAppFinder) }
                    .toTypedArray<() -> Any?>()
                // Results keep chunk order. A single failed chunk is rethrown, which turns the
                // whole result into an empty list.
                runInParallel(*tasks).map { outcome ->
                    when (outcome) {
                        is OutcomeSuccess -> outcome.value as List<PackageInfo?>
                        is OutcomeFailure -> throw outcome.error
                    }
                }.flatten()
            }

            val packageInfo = loadedPackages.filterNotNull()
                .filter {
                    // If the app-op check throws for a package, that package counts as not
                    // allowed.
                    shouldCheckMockLocation(it) && runCatching {
                        appOpsManager.checkOpNoThrow(
                            AppOpsManager.OPSTR_MOCK_LOCATION,
                            it.applicationInfo!!.uid,
                            it.packageName,
                        ) == AppOpsManager.MODE_ALLOWED
                    }.getOrDefault(false)
                }
            // The result holds source directories, not package names. Packages whose source
            // directory cannot be read are dropped.
            packageInfo.mapNotNull {
                runCatching { it.applicationInfo!!.sourceDir }.getOrNull()
            }
        }.getOrElse { emptyList() }
    }

    fun formatNumber(i: Int, number: String): PhoneWithoutCountryCodeState {
        // Empty input returns the cursor unchanged and never touches the formatter.
        if (number.isEmpty()) return PhoneWithoutCountryCodeState("", i)

        val util = packageManager as AsYouTypeFormatter?
            ?: throw UninitializedPropertyAccessException("lateinit property formatter has not been initialized")
        // Clearing stops digits from the previous call from carrying over.
        util.clear()
        val callingCode = appOpsManager as String?
            ?: throw UninitializedPropertyAccessException("lateinit property callingCode has not been initialized")

        // The formatter returns the whole formatted text after each digit; only the last result is kept.
        var formatted = ""
        // The calling code is typed first so the formatter formats for that region. It is cut off
        // again afterwards.
        for (character in callingCode) {
            formatted = util.inputDigit(character)
        }
        for (character in number) {
            if (character.isDigit()) {
                formatted = util.inputDigit(character)
            }
        }
        // This assumes the formatted text starts with exactly as many characters as the calling
        // code.
        val reformattedNumber = formatted.substring(callingCode.length).trim()

        // For example, typing "1234" with i=4 counts 0 separators. If the result is "123 4", its
        // first 4 characters hold 1, so the cursor moves to 5.
        val cursorShift = countNonDigits(i, reformattedNumber) - countNonDigits(i, number)
        val updateResult = (i + cursorShift).coerceIn(0, reformattedNumber.length)

        return PhoneWithoutCountryCodeState(reformattedNumber, updateResult)
    }

    /** The calling code after a "+" that setCountryCode stored. */
    val callingCode: String
        get() = appOpsManager as String

    fun setCountryCode(countryCode: String) {
        val numberUtil = context as PhoneNumberUtil
        packageManager = numberUtil.getAsYouTypeFormatter(countryCode)
        // formatNumber reads the formatter from packageManager and the calling code from
        // appOpsManager.
        appOpsManager = "+" + numberUtil.getCountryCodeForRegion(countryCode)
    }

    companion object {
        /** Counts the characters that are not digits among the first [i] characters of [s]. */
        @JvmStatic
        fun countNonDigits(i: Int, s: String): Int {
            // An i beyond the string is clamped to its length.
            return s.substring(0, minOf(s.length, i)).count { !it.isDigit() }
        }
    }
}
