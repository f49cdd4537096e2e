/*
 * Builds a value by kind. Kind 0 fetches a value with a timeout, and any other kind wraps the
 * auto_punctuate setting.
 */
package unnamed

class ProviderFactory(@JvmField val owner: Component, @JvmField val kind: Int) : () -> Any {
  override fun invoke(): Any =
    when (kind) {
      0 ->
        FetchedValue(
          Blocking.runWithTimeout(ValueFetcher.INSTANCE, 1000L).let { result ->
            if (result is Outcome.Failure) "" else result as String
          },
        )
      else -> AutoPunctuateSetting(owner.settings.getString("auto_punctuate"))
    }
}
