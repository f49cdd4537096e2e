/*
 * Builds one of two holders on demand, chosen by kind. Kind 0 loads a string list through
 * ListLoader with a 1000 ms limit; any other kind wraps the "time_12_24" preference in a
 * TimeFormatHolder.
 */
package unnamed

class LazyPreferenceFactory(
    @JvmField val app: AppComponents,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            StringListHolder.Companion
            val source = app.listSource
            val loaded = ErrorReporter.runWithTimeout(ListLoader(0, source), 1000L)
            val fallback = emptyArray<String>()
            // A Failure outcome yields an empty list instead of the loaded array.
            @Suppress("UNCHECKED_CAST")
            val array = (if (loaded is Outcome.Failure) fallback else loaded) as Array<String>
            StringListHolder(ArrayUtils.toList(array))
        }

        else -> {
            TimeFormatHolder.Companion
            val format = app.preferences.getString("time_12_24")
            TimeFormatHolder(format)
        }
    }
}
