/*
 * Tracks pending results and task completion handles in weak maps, each mapped to a Boolean, and
 * finishAll fails them with a given status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    public final Map pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map completionSources = Collections.synchronizedMap(new WeakHashMap<>());

    public final void finishAll(Status status, boolean bl) {
        HashMap hashMap2;
        // Copies each map while holding its lock, since iterating a synchronized map needs that
        // lock, and so the callbacks below run unlocked.
        synchronized (this.pendingResults) {
            hashMap2 = new HashMap<>(this.pendingResults);
        }
        HashMap hashMap;
        synchronized (this.completionSources) {
            hashMap = new HashMap<>(this.completionSources);
        }
        for (Map.Entry entry : (Set<Map.Entry>)hashMap2.entrySet()) {
            // With bl true every entry is finished; otherwise only those mapped to true.
            if (!bl && !((Boolean)entry.getValue()).booleanValue()) continue;
            ((BasePendingResult)entry.getKey()).Z(status);
        }
        for (Map.Entry entry : (Set<Map.Entry>)hashMap.entrySet()) {
            // Each completion handle fails with an ApiException carrying the same status.
            if (!bl && !((Boolean)entry.getValue()).booleanValue()) continue;
            ((TaskCompletionHandle)entry.getKey()).setFailure(new ApiException(status));
        }
    }
}
