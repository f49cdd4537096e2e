/*
 * On each call, reads the view model's current snackbarData value, cast to SnackbarData.
 */
package unnamed

class SnackbarDataGetter(private val viewModel: AppComponents) : Function0<SnackbarData> {
    override fun invoke(): SnackbarData {
        return this.viewModel.snackbarData.value as SnackbarData;
    }
}
