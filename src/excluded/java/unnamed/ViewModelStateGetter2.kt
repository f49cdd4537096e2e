/*
 * Reads the view model's current fixed text value each time it is invoked.
 */
package unnamed

internal class ViewModelStateGetter2(
    private val viewModel: AppComponents
) : () -> FixedTextValue {
    override fun invoke(): FixedTextValue {
        return viewModel.fixedTextValue.value
    }
}
