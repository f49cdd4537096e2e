/*
 * Models each state of a split-install download as one sealed type, so an exhaustive when over it
 * must handle all nine cases.
 */
package unnamed

import com.google.android.play.core.splitinstall.SplitInstallSessionState

sealed interface DownloadState {
    data object Unknown : DownloadState
    data object Pending : DownloadState

    data object Canceling : DownloadState

    data object Canceled : DownloadState
    /**
     * The only state that carries the Play session object itself rather than plain values.
     */
    data class RequiresUserConfirmation(
        val state: SplitInstallSessionState
    ) : DownloadState

    data class Downloading(
        val totalBytes: Long,
        val downloadedBytes: Long
    ) : DownloadState

    data object Installing : DownloadState

    data object Installed : DownloadState

    data object Failed : DownloadState
}
