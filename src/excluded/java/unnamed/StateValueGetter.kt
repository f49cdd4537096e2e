/*
 * Returns lazyProfileState's current value, and the cast throws if it isn't a ProfileState.
 */
package unnamed

class StateValueGetter(
    private val viewModel: AppComponents
) : Function0<ProfileState> {
    override fun invoke(): ProfileState = viewModel.lazyProfileState.value as ProfileState
}
