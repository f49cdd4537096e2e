/*
 * Wraps a single Object delegate whose real type depends on which constructor built it: a
 * preference store, a main-looper Handler, a composite message-info provider, a stream reader or
 * any object passed in directly. Each method casts the delegate to the type it needs, so calling a
 * method that does not match the constructor throws ClassCastException. A process-wide instance
 * built from a Context is kept in a static field and created on first call to getInstance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.locks.ReentrantLock;

public final class DelegatingStore implements PropertyDelegate, AsyncTransform {
    public final Object delegate;

    public DelegatingStore(Object obj) {
        this.delegate = obj;
    }

    /**
     * Shared by every instance built by the int constructor with a kind other than 4, where it is
     * the second provider in the composite.
     */
    public static final CachedInfoProvider bufferPool = new CachedInfoProvider(16);
    /**
     * Written only inside getInstance, while the class monitor is held.
     */
    public static DelegatingStore instance;
    /**
     * Clears the preferences while holding the store's own lock, so other code that takes that
     * lock never sees a partial clear.
     */
    public synchronized void clearAll() {
        PreferenceStore preferenceStore = (PreferenceStore) this.delegate;
        ReentrantLock reentrantLock = preferenceStore.lock;
        reentrantLock.lock();
        try {
            preferenceStore.preferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }


    @Override
    public PendingResult apply(Object obj) {
        // Works only when the delegate is an AsyncMapper. The mapper's asynchronous result is
        // wrapped by FutureUtils.wrap into the PendingResult returned.
        return FutureUtils.wrap(((AsyncMapper) this.delegate).applyAsync(obj));
    }

    /**
     * A static synchronized method already holds the class monitor, so the inner block on the same
     * monitor reenters it and adds no further locking. The argument's type picks the Context
     * constructor, so the first call loads and syncs preferences. Later calls ignore the context
     * they are given.
     */
    public static synchronized DelegatingStore getInstance(Context context) {
        // The application context is used so the shared instance does not keep a shorter-lived
        // context alive.
        Context applicationContext = context.getApplicationContext();
        synchronized (DelegatingStore.class) {
            if (instance == null) {
                instance = new DelegatingStore(applicationContext);
            }
        }
        return instance;
    }

    public boolean hasItem(int i) {
        // The bounds check comes before entryAt, so an index that is negative or at least size
        // returns false. With size 3, index 3 returns false without a lookup. Inside the range, a
        // null value also returns false.
        if (i >= 0 && i < ((IndexedEntries) this.delegate).size) {
            ItemData itemData = (ItemData) ((IndexedEntries) this.delegate).entryAt(i).value;
            return itemData != null;
        }
        return false;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // Both arguments are null-checked but otherwise unused. The value comes from the
        // registry's component.
        Intrinsics.checkNotNullParameter(thisRef, "<unused var>");
        Intrinsics.checkNotNullParameter(property, "<unused var>");
        ServiceLocator locator = ((SerializableTypeRegistry) this.delegate).getComponent();
        ClassKey key = ClassRefs.FACTORY.keyOf(StoreDependency.class);
        // Keys listed in SUPPORTED_TYPES are requested by type, and all other keys by key. The
        // binding is then fetched with get.
        BindingRef ref = SerializableTypeRegistry.SUPPORTED_TYPES.contains(key) ? new BindingRef.ByType(ClassRefs.typeOf(StoreDependency.class)) : new BindingRef.ByKey(key);
        return ((DefaultServiceLocator) locator).request(ref).get();
    }


    public void postDelayed(final Runnable runnable, final long delay) {
        // The delay goes through TimeUnits.toMillis before being passed to Handler.postDelayed,
        // which takes milliseconds.
        Intrinsics.checkNotNullParameter(runnable, "task");
        ((Handler) this.delegate).postDelayed(runnable, TimeUnits.toMillis(delay));
    }

    public void removeCallbacks2(final Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "task");
        ((Handler) this.delegate).removeCallbacks(runnable);
    }


    public void recycleBuffer() {
        final ByteBufferReader reader = (ByteBufferReader) this.delegate;
        final DefaultState defaultState = BufferPools.DEFAULT;
        final byte[] bytes = reader.buffer.array();
        Intrinsics.checkNotNullValue(bytes, "array(...)");
        // Calling getClass on DEFAULT throws NullPointerException here if DEFAULT is null, before
        // the lock is taken.
        defaultState.getClass();
        synchronized (defaultState) {
            final int size = defaultState.size;
            // Arrays that would reach PoolLimits.MAX_SIZE are dropped rather than pooled. The
            // tracked size grows by only half the array length: an 8192-byte array adds 4096.
            if (size + bytes.length < PoolLimits.MAX_SIZE) {
                defaultState.size = size + (bytes.length >> 1);
                defaultState.chunks.addLast(bytes);
            }
            final Unit unit = Unit.INSTANCE;
        }
    }

    public DelegatingStore(int kind) {
        // Kind 4 posts to the main thread through a Handler. Any other kind builds a composite of
        // GeneratedInfoProvider followed by the shared bufferPool.
        switch (kind) {
            case 4:
                Looper mainLooper = Looper.getMainLooper();
                this.delegate = new Handler(mainLooper);
                return;
            default:
                ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                MessageInfoProvider[] providers = {GeneratedInfoProvider.INSTANCE, bufferPool};
                CompositeInfoProvider compositeProvider = new CompositeInfoProvider(providers);
                Charset charset = ProtoCharsets.CHARSET;
                this.delegate = compositeProvider;
                return;
        }
    }

    public DelegatingStore(Context context) {
        // load runs before sync, so the sync works on the freshly loaded state.
        this.delegate = PreferenceStore.create(context);
        ((PreferenceStore) this.delegate).load();
        ((PreferenceStore) this.delegate).sync();
    }

    public DelegatingStore(InputStream stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Wraps the stream in a ByteBufferReader with the default read options. The reader's
        // buffer is what recycleBuffer later returns to the pool.
        this.delegate = new ByteBufferReader(stream, ReadOptions.DEFAULT);
    }
}
