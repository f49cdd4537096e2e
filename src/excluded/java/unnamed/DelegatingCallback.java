/*
 * Adapts one stored target to five callback interfaces; each method casts target to the type it
 * needs, so an instance only works through the interface that matches what it was built with, and
 * any other call throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseDao;
import com.sendbird.android.internal.caching.db.MessageDao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DelegatingCallback implements ListenerSet3.Event2, BaseDataSource.DBJob, DoubleOperator, ObjectConsumer, OnCompleteRegistrar {
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public double apply(double x) {
        TransferCurve transferCurve = (TransferCurve) this.target;
        double threshold = transferCurve.d;
        double scale = transferCurve.a;
        // Piecewise curve: with a=1, b=0, gamma=2, d=0.5 and c=1, an x of 0.6 gives 0.36 and an x
        // of 0.2 gives 0.2.
        return x >= threshold ? Math.pow((scale * x) + transferCurve.b, transferCurve.gamma) : transferCurve.c * x;
    }

    @Override
    public void addListener(LoadResult loadResult) {
        ((PendingLoad.Request) this.target).future.set(null);
    }

    @Override
    public void accept(Object obj) {
        ((com.google.common.collect.ImmutableList.Builder) this.target).Z((Element) obj);
    }

    @Override
    public Object call(BaseDao baseDao) {
        MessageDao messageDao = (MessageDao) baseDao;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
        // Iterates in the map's insertion order, writing each key's message list with one
        // upsertAll per entry.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            messageDao.upsertAll((String) entry.getKey(), (List) entry.getValue());
        }
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(Object obj) {
        ((ProgressBuilder.Listener) obj).onProgress(((ProgressOwner) this.target).progress);
    }
}
