package unnamed

import com.google.android.play.core.splitinstall.SplitInstallSessionState

/** The state of a module download session, as Play feature delivery reports it. */
typealias SessionEventRecord = SplitInstallSessionState
