package unnamed

// Waits: used only by the pending InAppUpdateReducer (nothing sends its CheckUpdateAvailability; no update check on
// start); ActivityResultHolder's createContract/getResultHandler form, ConfirmationContract, ConfirmationResult and
// ValueExtractor2 (pending: H01, HT2, wE0 in no file) wait.

import androidx.activity.result.contract.ActivityResultContract

object InAppUpdateConfirmationContract : ActivityResultHolder<PermissionRequest, ConfirmationResult>() {
    @JvmField val contract = ConfirmationContract()
    @JvmField val onResult = ValueExtractor2(1)

    override fun createContract(): ActivityResultContract<*, *> = contract
    override fun getResultHandler(): (ConfirmationResult) -> Unit = onResult

    /**
     * Any instance of this type counts as equal, backed by a fixed hash and name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppUpdateConfirmationContract) return false
        return true
    }

    override fun hashCode(): Int = -490062041

    /**
     * The printed name differs from the class name.
     */
    override fun toString(): String = "InAppUpdateDialogConfirmationFlexible"
}
