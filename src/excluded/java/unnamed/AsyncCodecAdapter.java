/*
 * Posts MediaCodec input work from the caller's thread to a HandlerThread, which makes the codec
 * calls. Callers fill a BufferInfoHolder from the shared static pool and send it as message 1
 * (plain input) or 2 (secure input); message 3 is the flush marker and message 4 carries a
 * parameter Bundle. The handler puts used holders back in the pool and stores any codec
 * RuntimeException in pendingError. The caller's next submit then rethrows it through release().
 * start must run before any message is posted, because it creates the handler; flush then blocks
 * until the handler thread reaches its marker.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncCodecAdapter implements EventSink {
    /**
     * Shared by every adapter instance: logEvent and logSample take holders out through
     * obtainBuffer, and the handler thread adds them back, so a new holder is allocated only when
     * the deque is empty. Every access locks the deque itself.
     */
    public static final ArrayDeque<BufferInfoHolder> pool = new ArrayDeque<>();
    /**
     * A separate static lock, held only around queueSecureInputBuffer, so secure queuing is
     * serialized across all adapters; it does not guard the pool.
     */
    public static final Object poolLock = new Object();
    /**
     * Set by start and cleared by shutdown; flush and shutdown do nothing while it is false.
     */
    public boolean started;
    /**
     * Created in start on the thread's looper and null before that, so every posting method must
     * be called after start.
     */
    public Handler handler;
    public final MediaCodec codec;
    public final HandlerThread thread;
    /**
     * Closed by flush just before it posts message 3, and opened by the handler thread when that
     * message is handled.
     */
    public final ConditionSignal conditionVariable;
    /**
     * Holds at most one handler-thread error at a time; release() takes it and clears it.
     */
    public final AtomicReference<RuntimeException> pendingError;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread thread) {
        ConditionSignal signal = new ConditionSignal(0);
        this.codec = codec;
        this.thread = thread;
        this.conditionVariable = signal;
        this.pendingError = new AtomicReference<>();
    }

    /**
     * Removes the oldest pooled holder, or allocates a new one if the pool is empty; a reused
     * holder still carries the CryptoInfo arrays from its last use.
     */
    public static BufferInfoHolder obtainBuffer() {
        ArrayDeque<BufferInfoHolder> pool = AsyncCodecAdapter.pool;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return pool.removeFirst();
            }
            return new BufferInfoHolder();
        }
    }

    @Override
    public final void setParameters(Bundle bundle) {
        // Rethrows any earlier handler-thread error before posting, so a failure surfaces on the
        // caller's next call instead of being lost.
        release();
        Handler handler = this.handler;
        int sdkInt = BinarySearchUtil.SDK_INT;
        handler.obtainMessage(4, bundle).sendToTarget();
    }

    @Override
    public final void release() {
        // getAndSet(null) clears the error as it reads it, so each stored error is thrown at most
        // once.
        RuntimeException error = pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        }
    }

    @Override
    public final void logSample(int index, int num1, int num2, long presentationTimeUs) {
        release();
        // On the handler thread, message 1 becomes queueInputBuffer with offset 0 and num1 as the
        // size.
        BufferInfoHolder buffer = obtainBuffer();
        buffer.index = index;
        buffer.size = num1;
        buffer.presentationTimeUs = presentationTimeUs;
        buffer.flags = num2;
        Handler handler = this.handler;
        int sdkInt = BinarySearchUtil.SDK_INT;
        handler.obtainMessage(1, buffer).sendToTarget();
    }

    @Override
    public final void logEvent(int index, CryptoInfoHolder holder, long presentationTimeUs, int flags) {
        release();
        BufferInfoHolder buffer = obtainBuffer();
        buffer.index = index;
        // Size is 0 because message 2 goes to queueSecureInputBuffer, which takes its layout from
        // the CryptoInfo instead.
        buffer.size = 0;
        buffer.presentationTimeUs = presentationTimeUs;
        buffer.flags = flags;
        int size = holder.size;
        MediaCodec.CryptoInfo info = buffer.cryptoInfo;
        info.numSubSamples = size;
        int[] encryptedSizes = holder.encryptedSizes;
        int[] numBytesOfClearData = info.numBytesOfClearData;
        // All four arrays follow one rule. A pooled array at least as long as the source is
        // overwritten from index 0; otherwise a fresh copy replaces it, and a null source leaves
        // the pooled array unchanged. For example, a pooled length-4 array with a length-2 source
        // stays length 4, while a length-5 source gets a new length-5 array.
        if (encryptedSizes != null) {
            if (numBytesOfClearData != null && numBytesOfClearData.length >= encryptedSizes.length) {
                System.arraycopy(encryptedSizes, 0, numBytesOfClearData, 0, encryptedSizes.length);
            } else {
                numBytesOfClearData = Arrays.copyOf(encryptedSizes, encryptedSizes.length);
            }
        }
        info.numBytesOfClearData = numBytesOfClearData;
        int[] clearSizes = holder.clearSizes;
        int[] numBytesOfEncryptedData = info.numBytesOfEncryptedData;
        if (clearSizes != null) {
            if (numBytesOfEncryptedData != null && numBytesOfEncryptedData.length >= clearSizes.length) {
                System.arraycopy(clearSizes, 0, numBytesOfEncryptedData, 0, clearSizes.length);
            } else {
                numBytesOfEncryptedData = Arrays.copyOf(clearSizes, clearSizes.length);
            }
        }
        info.numBytesOfEncryptedData = numBytesOfEncryptedData;
        byte[] keyBytes = holder.key;
        byte[] key = info.key;
        if (keyBytes != null) {
            if (key != null && key.length >= keyBytes.length) {
                System.arraycopy(keyBytes, 0, key, 0, keyBytes.length);
            } else {
                key = Arrays.copyOf(keyBytes, keyBytes.length);
            }
        }
        // Throws NullPointerException when neither the holder nor the pooled CryptoInfo has a key;
        // iv is checked the same way below.
        key.getClass();
        info.key = key;
        byte[] ivBytes = holder.iv;
        byte[] iv = info.iv;
        if (ivBytes != null) {
            if (iv != null && iv.length >= ivBytes.length) {
                System.arraycopy(ivBytes, 0, iv, 0, ivBytes.length);
            } else {
                iv = Arrays.copyOf(ivBytes, ivBytes.length);
            }
        }
        iv.getClass();
        info.iv = iv;
        info.mode = holder.mode;
        // The pattern is set only on API 24 and above, where MediaCodec.CryptoInfo.Pattern exists.
        if (BinarySearchUtil.SDK_INT >= 24) {
            info.setPattern(new MediaCodec.CryptoInfo.Pattern(holder.offset, holder.patternCount));
        }
        handler.obtainMessage(2, buffer).sendToTarget();
    }

    @Override
    public final void flush() {
        if (started) {
            try {
                Handler handler = this.handler;
                handler.getClass();
                // Drops every message still queued, so inputs or parameter changes that had not
                // yet run are discarded.
                handler.removeCallbacksAndMessages(null);
                ConditionSignal signal = conditionVariable;
                // Closing before message 3 is posted keeps the wait below from returning early on
                // an open from an earlier flush.
                signal.close();
                Handler handler1 = this.handler;
                handler1.getClass();
                handler1.obtainMessage(3).sendToTarget();
                // Blocks the caller until the handler thread reaches message 3, which it can only
                // do after finishing whatever message it is currently handling. The loop checks
                // opened again after every wakeup.
                synchronized (signal) {
                    while (!signal.opened) {
                        signal.wait();
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag before turning the interruption into an unchecked
                // exception.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void shutdown() {
        if (started) {
            // flush comes first so that any message already running completes, and the rest are
            // dropped, before the looper is told to quit.
            flush();
            thread.quit();
        }
        // Calling start after this would call start again on the same HandlerThread, which Thread
        // rejects with IllegalThreadStateException.
        started = false;
    }

    @Override
    public final void start() {
        if (!started) {
            HandlerThread handlerThread = thread;
            handlerThread.start();
            // Runs on the HandlerThread. It branches on message.what, and any code other than 1 to
            // 4 is recorded as an IllegalStateException whose message is that code.
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public final void handleMessage(Message message) {
                    AsyncCodecAdapter adapter = AsyncCodecAdapter.this;
                    adapter.getClass();
                    int what = message.what;
                    BufferInfoHolder buffer = null;
                    if (what != 1) {
                        if (what != 2) {
                            if (what != 3) {
                                if (what != 4) {
                                    AtomicReference<RuntimeException> reference = adapter.pendingError;
                                    IllegalStateException e = new IllegalStateException(String.valueOf(message.what));
                                    // compareAndSet succeeds only while no error is stored, and
                                    // the loop exits once one is, so the first error is kept and
                                    // later ones are dropped.
                                    while (!reference.compareAndSet(null, e)) {
                                        if (reference.get() != null) {
                                            break;
                                        }
                                    }
                                } else {
                                    Bundle obj = (Bundle) message.obj;
                                    try {
                                        adapter.codec.setParameters(obj);
                                    } catch (RuntimeException e) {
                                        AtomicReference<RuntimeException> reference = adapter.pendingError;
                                        while (!reference.compareAndSet(null, e)) {
                                            if (reference.get() != null) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                adapter.conditionVariable.open();
                            }
                        } else {
                            buffer = (BufferInfoHolder) message.obj;
                            int index = buffer.index;
                            MediaCodec.CryptoInfo info = buffer.cryptoInfo;
                            long presentationTimeUs = buffer.presentationTimeUs;
                            int flags = buffer.flags;
                            try {
                                synchronized (AsyncCodecAdapter.poolLock) {
                                    adapter.codec.queueSecureInputBuffer(index, 0, info, presentationTimeUs, flags);
                                }
                            } catch (RuntimeException e) {
                                AtomicReference<RuntimeException> reference = adapter.pendingError;
                                while (!reference.compareAndSet(null, e)) {
                                    if (reference.get() != null) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        buffer = (BufferInfoHolder) message.obj;
                        int index = buffer.index;
                        int size = buffer.size;
                        long presentationTimeUs = buffer.presentationTimeUs;
                        int flags = buffer.flags;
                        try {
                            adapter.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                        } catch (RuntimeException e) {
                            AtomicReference<RuntimeException> reference = adapter.pendingError;
                            while (!reference.compareAndSet(null, e)) {
                                if (reference.get() != null) {
                                    break;
                                }
                            }
                        }
                    }
                    // Only messages 1 and 2 carry a holder, and it goes back to the pool whether
                    // or not the codec call threw.
                    if (buffer != null) {
                        ArrayDeque<BufferInfoHolder> pool = AsyncCodecAdapter.pool;
                        synchronized (pool) {
                            pool.add(buffer);
                        }
                    }
                }
            };
            started = true;
        }
    }

    /**
     * A mutable per-submission record that travels through the pool; each holder allocates its
     * cryptoInfo once, and logEvent refills its arrays on every reuse.
     */
    public static final class BufferInfoHolder {
        public int index;
        public int size;
        public int flags;
        public long presentationTimeUs;
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    }
}
