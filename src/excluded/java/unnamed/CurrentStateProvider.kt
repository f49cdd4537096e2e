/*
 * Returns deferredDependency42's current value, cast to TextValue5 or null, on each call.
 */
package unnamed

class CurrentStateProvider(val viewModel: AppComponents) : c91(0), Function0<TextValue5?> {

    override operator fun invoke(): TextValue5? {
        return viewModel.deferredDependency42.value as TextValue5?
    }

}
