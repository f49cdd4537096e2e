/*
 * Reads the current stringConfig value from the given AppComponents on every call.
 */
package unnamed

class ScreenStateProvider(private val viewModel: AppComponents) : () -> StringValueConfig {
    override fun invoke(): StringValueConfig {
        return viewModel.stringConfig.value
    }
}
