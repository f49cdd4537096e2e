/*
 * Reads owner.viewModelSource afresh on every invoke, with no caching.
 */
package unnamed

internal class ViewModelProviderGetter(private val owner: AppComponents) : () -> ViewModelSource {
    override fun invoke(): ViewModelSource =
        owner.viewModelSource
}
