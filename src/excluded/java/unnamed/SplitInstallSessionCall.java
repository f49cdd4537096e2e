package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallException;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SplitInstallSessionCall implements Callable {
    public final SplitInstallSessionState session;
    public final SessionRequest request;

    public SplitInstallSessionCall(SplitInstallSessionState sessionState, SessionRequest sessionRequest) {
        this.session = sessionState;
        this.request = sessionRequest;
    }

    @Override
    public final Object call() throws SplitInstallException {
        int defaultState = SessionConstants.defaultState;
        SplitInstallSessionState sessionState = this.session;
        if (sessionState != null) {
            int status = sessionState.getStatus();
            // A new session may start only when there is no prior session or its status is 0, 5, 6
            // or 7. Any other status fails with error code -1.
            if (status != 0 && status != 5 && status != 6 && status != 7) {
                throw new SplitInstallException(-1);
            }
        }
        // The new id is one past the prior session's id, or 1 when there is none. For example,
        // prior id 4 gives 5.
        return SplitInstallSessionState.create(sessionState != null ? 1 + sessionState.getSessionId() : 1, 1, 0, 0L, 0L, this.request.moduleNames, new ArrayList<>());
    }
}
