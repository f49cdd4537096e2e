/*
 * An upload is idle, in progress, failed with its Throwable, or uploaded with a fingerprint.
 */
package unnamed

sealed interface UploadState {

    data object Idle : UploadState

    data object Progress : UploadState

    data class Fail(val e: Throwable) : UploadState

    data class Uploaded(val fingerPrint: String) : UploadState
}
