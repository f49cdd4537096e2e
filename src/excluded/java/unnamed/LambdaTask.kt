/*
 * Runs one of several small actions picked by a task id, casting the shared context to the type
 * that action needs. A context of the wrong type throws ClassCastException.
 */
package unnamed

class LambdaTask(private val taskId: Int, private val context: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        when (taskId) {
            0 -> {
                (context as BubbleState).dismiss(true)
                return true
            }
            1 -> {
                val components: AppComponents = context as AppComponents

                val resolved: FeatureFlags? = components.featureFlags

                // Waits up to 1000 for the flag value and falls back to an empty string when none
                // arrives.
                val result = runWithTimeout(FlagValueReader(2, resolved), 1000L).getOrDefault("") as String

                return StringValue(result)
            }
            2 -> {
                val holder: PairHolder = context as PairHolder
                // Reading the lazy value forces it, and a null pair gives an empty list.
                val tripsResult = (holder.state as Lazy<*>).value as Pair2<*, *>?
                return tripsResult?.first as List<*>? ?: mutableListOf<Any?>()
            }
            3 -> {
                val source: ValueSource = context as ValueSource
                return source.current()
            }

            else -> {
                val sheet = context as SheetState
                sheet.hide()
                return Unit
            }
        }
    }
}
