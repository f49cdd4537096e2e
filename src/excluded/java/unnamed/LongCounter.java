/*
 * Multi-role callback whose kind code and value come from the constructor used; the no-argument
 * constructor makes a lock-free long counter. The counter methods cast value to AtomicLong,
 * deliverResponse casts it to LoadCallback and accept casts it to ParcelableItems, so only methods
 * that match the held object succeed and the others throw ClassCastException.
 */
package unnamed;

import android.os.Parcel;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LongCounter implements ResponseCallback, PropertyReader, ErrorCallback2 {
    public final int kind;
    public final Object value;

    public LongCounter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public LongCounter(ContextHolder11 holder) {
        // Each provider built here feeds the next, so their order matters. Because part is
        // reassigned, MergedProvider receives the NotificationParams provider, while the
        // CardinalConfigurator provider reaches it only through ServiceFactory2.
        this.kind = 5;
        JpegEndFinder finder = new JpegEndFinder(holder);
        ResultProvider part = ProviderFactory.provide(new CardinalConfigurator(6, finder));
        ResultProvider merged = ProviderFactory.provide(new ServiceFactory2(finder, part));
        part = ProviderFactory.provide(new NotificationParams(finder));
        merged = ProviderFactory.provide(new MergedProvider(merged, part, finder));
        this.value = ProviderFactory.provide(new FillValue(6, merged));
    }

    public LongCounter() {
        this.kind = 0;
        this.value = new AtomicLong();
    }

    @Override
    public void deliverResponse(String url, int status, IOException error, byte[] body, Map headers) {
        ((LoadCallback) this.value).handle(url, status, error, body, headers);
    }

    @Override
    public void reset() {
        ((AtomicLong) this.value).set(0L);
    }

    @Override
    public long getAndReset() {
        long current;
        // Retries until no other thread changed the value between the read and the swap, then
        // returns the value it cleared.
        do {
            current = ((AtomicLong) this.value).get();
        } while (!((AtomicLong) this.value).compareAndSet(current, 0L));
        return current;
    }

    @Override
    public long get() {
        return ((AtomicLong) this.value).get();
    }

    @Override
    public void add(long delta) {
        long current;
        // Loops until the compare-and-set succeeds; on long overflow the sum wraps around.
        do {
            current = ((AtomicLong) this.value).get();
        } while (!((AtomicLong) this.value).compareAndSet(current, current + delta));
    }

    @Override
    public void accept(Object clientObj, Object resultObj) {
        try {
            Object client = clientObj;
            pH2 resultSource = (pH2) resultObj;
            com.google.android.gms.common.api.Api api = ClientTelemetryClient.API;
            TelemetryBinderProxy proxy = (TelemetryBinderProxy) ((TelemetryClient) client).getBinder();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelUtils3.NULL_MARKER;
            ParcelableItems items = (ParcelableItems) this.value;
            // A leading int of 0 or 1 tells the reader whether a ParcelableItems body follows.
            if (items == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                items.writeToParcel(parcel, 0);
            }

            try {
                // Transaction code 1 with flag 1, the one-way flag, so no reply parcel is passed.
                proxy.binder.transact(1, parcel, (Parcel) null, 1);
            } finally {
                parcel.recycle();
            }

            // Completion is signalled with null only after transact returns; any throwable goes
            // through sneakyThrow unchanged.
            resultSource.Code(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return Long.toString(((AtomicLong) this.value).get());
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
