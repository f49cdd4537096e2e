/*
 * Wraps one ScreenViewModel in a holder that uses identity equality.
 */
package unnamed

class ViewModelHolder(
    val viewModel: ScreenViewModel,
)
