/*
 * On each call, returns the view model's deferredDependency30 value cast to StringValue4.
 */
package unnamed

class ViewModelStateProvider2(private val viewModel: AppComponents) : () -> StringValue4 {
    override fun invoke(): StringValue4 = viewModel.deferredDependency30.value as StringValue4
}
