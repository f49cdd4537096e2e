package unnamed

// Waits: used only by the pending InAppUpdateReducer (nothing sends its CheckUpdateAvailability; no update check on
// start); ActivityResultHolder's result-holder form with createContract/resultMapper, ImmediateContract and DialogResult
// are in no file.

import androidx.activity.result.contract.ActivityResultContract

data object InAppUpdateDialogConfirmationImmediate : ActivityResultHolder<PermissionRequest, DialogResult>() {

    override val createContract: ActivityResultContract<PermissionRequest, DialogResult> = ImmediateContract()

    /**
     * Results are ignored. The mapper does nothing with any DialogResult.
     */
    override val resultMapper: (DialogResult) -> Unit = {}
}
