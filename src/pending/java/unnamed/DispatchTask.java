/*
 * Runnable that stores a kind and three arguments, and on run casts the arguments to the types its
 * branch needs. Kind 0 runs a channel change-log sync step. Kind 1 passes a load event, with the
 * pair's Integer and second element, to a listener. Any other kind dispatches a service request
 * for the geo point and then requests a position.
 */
package unnamed;

import android.util.Pair;

import com.sendbird.android.channel.query.GroupChannelListQueryOrder;
import com.sendbird.android.internal.caching.sync.ChannelChangeLogsSync;
import com.sendbird.android.internal.channel.ChannelSyncManagerImpl;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChannelSyncManagerImpl.Code((ChannelChangeLogsSync) this.arg0, (GroupChannelListQueryOrder) this.arg1, (ChannelSyncManagerImpl) this.arg2);
                return;
            case 1: {
                androidx.media3.exoplayer.source.LPt4 listener = ((androidx.media3.exoplayer.cOm4.cON) this.arg0).this$0.b;
                Pair pair = (Pair) this.arg1;
                listener.x((Integer) pair.first, (androidx.media3.exoplayer.source.COM4.com9) pair.second, (LoadEventData) this.arg2);
                return;
            }
            default: {
                ServicesMiddleware servicesMiddleware = (ServicesMiddleware) this.arg0;
                AppState appState = (AppState) this.arg1;
                GeoModel.GeoPoint geoPoint = (GeoModel.GeoPoint) this.arg2;
                // Both calls get the same state and geo point, and the service request is
                // dispatched before the position request.
                ServicesMiddleware.dispatchRequest(servicesMiddleware, appState, null, geoPoint, null, null, null, null, null, null, 490);
                servicesMiddleware.requestPosition(appState, geoPoint);
                return;
            }
        }
    }

    /**
     * The kind is the last constructor argument, and the three objects keep their order as arg0 to
     * arg2.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }
}
