/*
 * Translates split-install session events into DownloadState values passed to the stored action.
 * Only events whose session id matches the tracked session go through the type switch. The
 * exception is type 6 with error code -9, which reports Failed for any session. Types 3 and 4 both
 * report Installing, type 2 carries byte progress, type 8 passes the whole event along, and
 * unlisted types do nothing.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import kotlin.jvm.internal.Intrinsics;

public final class SessionEventDispatcher implements SessionListener2 {
    public final SessionInfo3 $downloadSession;
    public final ActionLambda $action;

    public SessionEventDispatcher(SessionInfo3 $downloadSession, ActionLambda $action) {
        this.$downloadSession = $downloadSession;
        this.$action = $action;
    }

    @Override // unnamed.SessionListener2
    public final void onEvent(Object obj) {
        SplitInstallSessionState event = (SplitInstallSessionState) obj;
        SessionInfo3 downloadSession = this.$downloadSession;
        // A null session throws here before any event is handled.
        Intrinsics.checkNotNullParameter(downloadSession, "session");
        ActionLambda action = this.$action;
        // For the tracked session, both this check and the switch's type 6 case run, so the action
        // receives Failed twice.
        if (event.getType() == 6 && event.getErrorCode() == -9) {
            action.invoke(DownloadState.Failed.INSTANCE);
        }
        if (event.getSessionId() == downloadSession.id) {
            switch (event.getType()) {
                case 0:
                    action.invoke(DownloadState.Unknown.INSTANCE);
                    return;
                case 1:
                    action.invoke(DownloadState.Pending.INSTANCE);
                    return;
                case 2:
                    // Both byte counts come from the same event, for example 500 of 2000 bytes.
                    long downloadedBytes = event.getDownloadedBytes();
                    long totalBytes = event.getTotalBytes();
                    action.invoke(new DownloadState.Downloading(downloadedBytes, totalBytes));
                    return;
                case 3:
                    action.invoke(DownloadState.Installing.INSTANCE);
                    return;
                case 4:
                    action.invoke(DownloadState.Installing.INSTANCE);
                    return;
                case 5:
                    action.invoke(DownloadState.Installed.INSTANCE);
                    return;
                case 6:
                    action.invoke(DownloadState.Failed.INSTANCE);
                    return;
                case 7:
                    action.invoke(DownloadState.Canceled.INSTANCE);
                    return;
                case 8:
                    action.invoke(new DownloadState.RequiresUserConfirmation(event));
                    return;
                case 9:
                    action.invoke(DownloadState.Canceling.INSTANCE);
                    return;
                default:
                    return;
            }
        }
    }
}
