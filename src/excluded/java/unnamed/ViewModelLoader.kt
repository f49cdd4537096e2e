/*
 * Returns the view model's current core config, cast to CoreConfig.
 */
package unnamed

class ViewModelLoader(val viewModel: AppComponents) : () -> Any? {
    override operator fun invoke(): Any? {
        return viewModel.coreConfig.value as CoreConfig
    }
}
