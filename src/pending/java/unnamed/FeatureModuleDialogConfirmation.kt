package unnamed

// Waits: nothing names it; ActivityResultHolder, FeatureModuleContract, FeatureModuleCallback, ConfirmationResult
// (pending InAppUpdateConfirmationContract's) are in no file in the build.

import androidx.activity.result.contract.ActivityResultContract

data object FeatureModuleDialogConfirmation : ActivityResultHolder<PermissionRequest,
    ConfirmationResult>() {
    /**
     * Created once, so every createContract and resultCallback call returns these same instances.
     */
    private val contractInstance: FeatureModuleContract = FeatureModuleContract()
    private val callbackInstance: FeatureModuleCallback = FeatureModuleCallback(0)

    override fun createContract(): ActivityResultContract<PermissionRequest, ConfirmationResult> {
        return contractInstance
    }

    override fun resultCallback(): (ConfirmationResult) -> Unit {
        return callbackInstance
    }
}
