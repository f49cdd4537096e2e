/*
 * Produces a copy of a split install session state with its status set to 7. This happens only
 * when the stored state has the matching session id and one of five accepted statuses; every other
 * case throws a SplitInstallException with code -3.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallException;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import java.util.concurrent.Callable;

public final class SplitInstallCallable implements Callable {

    public final SplitInstallSessionState manager;

    public final int sessionId;

    public SplitInstallCallable(SplitInstallSessionState record, int i) {
        this.sessionId = i;
        this.manager = record;
    }

    @Override
    public final Object call() throws SplitInstallException {
        SplitInstallSessionState record = this.manager;
        // A null state or a different session id falls straight through to the exception.
        if (record != null && this.sessionId == record.getSessionId()) {
            int status = record.getStatus();
            // Only sessions in these states are reported back with status 7
            if (status == 1 || status == 2 || status == 8 || status == 9 || status == 7) {
                // Apart from the status, every field is copied from the stored state.
                return SplitInstallSessionState.create(this.sessionId, 7, record.getModuleNames(), record.getLanguages(), record.getSplitFiles(), record.getTotalBytes(), record.getErrorCode());
            }
        }
        throw new SplitInstallException(-3);
    }
}
