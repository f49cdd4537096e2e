/*
 * Reads owner.viewModelState afresh on every invoke, with no caching.
 */
package unnamed

internal class ViewModelStateGetter3(private val owner: AppComponents) : () -> ViewModelState {
    override fun invoke(): ViewModelState =
        owner.viewModelState
}
