/*
 * One adapter serves four callback interfaces, and each method casts the single target
 * differently: apply expects a Runnable, call an ArrayList and attachCompleter an AtomicReference.
 * An instance works only through the method that matches its target; any other method throws
 * ClassCastException. attachCompleter wraps the completer in a ScreenFlashCallback, stores it in
 * the reference and returns a fixed label.
 */
package unnamed;

import com.braze.IBrazeEndpointProvider;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.BaseDao;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackAdapter7 implements IBrazeEndpointProvider, Callback3.Resolver, BaseDataSource.DBJob, Callback4 {
    public final Object target;

    public CallbackAdapter7(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(LoadResult loadResult) {
        return CrashlyticsWorker.L((Runnable) this.target, loadResult);
    }

    @Override
    public final Object call(BaseDao baseDao) {
        return ((BaseChannelDao) baseDao).deleteAll((ArrayList) this.target);
    }

    @Override
    public final Object attachCompleter(Callback3.Completer completer) {
        ((AtomicReference) this.target).set(new ScreenFlashCallback(completer));
        return "OnScreenFlashUiApplied";
    }
}
