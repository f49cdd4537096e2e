/*
 * Rebuilds a split install session state with 6 in its second slot and the constructor's send
 * value in its third, copying the other fields from the input.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import java.util.ArrayList;

public final class RecordRemapper implements Remapper {
    public final int send;

    public RecordRemapper(int send) {
        this.send = send;
    }

    @Override
    public final SplitInstallSessionState remap(SplitInstallSessionState n) {
        int flag = RuntimeFlags.flag;
        // A null state yields null, so callers must handle a missing result.
        if (n == null) {
            return null;
        }
        int version = n.getVersion();
        long timestamp = n.getTimestamp();
        long duration = n.getDuration();
        ArrayList events = n.getEvents();
        ArrayList attributes = n.getAttributes();
        // Version, timestamp, duration, events and attributes pass through unchanged, so only the
        // two fixed slots differ from n.
        return SplitInstallSessionState.create(
                version,
                6,
                this.send,
                timestamp,
                duration,
                events,
                attributes);
    }
}
