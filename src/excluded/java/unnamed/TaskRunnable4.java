/*
 * Runnable with two modes sharing five untyped slots. Mode 0 is one branch of a fan-in: it records
 * its source's failure and first error into shared atomics, and whichever run drops the shared
 * counter to zero completes the combined result. Mode 1 runs a block inside an optional trace
 * section and reports success or failure to both a StateLiveData and a completer.
 */
package unnamed;

import android.os.Trace;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable4 implements Runnable {
    /**
     * Set by the constructor used; 0 selects the fan-in branch, any other value the block-running
     * branch.
     */
    public final int mode;
    public final Object source;
    public final Object flag;
    public final Object result;
    public final Object counter;
    public final Object callback;

    /**
     * Mode 1 stores the trace name in callback, the block in flag, the live data in result and the
     * completer in counter, matching the casts in run.
     */
    public TaskRunnable4(MiscHelpers miscHelpers, String str, Function0 function0, StateLiveData stateLiveData, Callback3.Completer completer) {
        this.mode = 1;
        this.source = miscHelpers;
        this.callback = str;
        this.flag = function0;
        this.result = stateLiveData;
        this.counter = completer;
    }

    /**
     * All runnables of one group must share the flag, reference, counter and combined result, with
     * the counter starting at the group size; with 3 runnables the counter goes 3, 2, 1, 0 and
     * only the third run completes.
     */
    public TaskRunnable4(CompletableResult completableResult, AtomicBoolean atomicBoolean, AtomicReference atomicReference, AtomicInteger atomicInteger, CompletableResult completableResult2) {
        this.mode = 0;
        this.source = completableResult;
        this.flag = atomicBoolean;
        this.result = atomicReference;
        this.counter = atomicInteger;
        this.callback = completableResult2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CompletableResult completableResult = (CompletableResult) this.source;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.flag;
                AtomicReference atomicReference = (AtomicReference) this.result;
                AtomicInteger atomicInteger = (AtomicInteger) this.counter;
                CompletableResult completableResult2 = (CompletableResult) this.callback;
                // Any unsuccessful source marks the whole group failed, even when it carries no
                // error.
                if (!completableResult.isSuccessful()) {
                    atomicBoolean.set(true);
                    Throwable error;
                    synchronized (completableResult.lock) {
                        error = completableResult.error;
                    }
                    if (error != null) {
                        // Keep only the first reported error
                        while (!atomicReference.compareAndSet(null, error) && atomicReference.get() == null) {
                        }
                    }
                }
                // Only the run that brings the counter to exactly 0 completes the combined result;
                // earlier runs return after recording.
                if (atomicInteger.decrementAndGet() == 0) {
                    if (atomicBoolean.get()) {
                        // If failures occurred but none carried an error, the reference is still
                        // null and fail receives null.
                        completableResult2.fail((Throwable) atomicReference.get());
                        return;
                    } else {
                        completableResult2.succeed();
                        return;
                    }
                }
                return;
            default:
                MiscHelpers miscHelpers = (MiscHelpers) this.source;
                String str = (String) this.callback;
                Function0 function0 = (Function0) this.flag;
                StateLiveData stateLiveData = (StateLiveData) this.result;
                Callback3.Completer completer = (Callback3.Completer) this.counter;
                // Tracing is checked once, so the section is ended only when this run began it.
                boolean tracing = TraceState.isEnabled();
                try {
                    if (tracing) {
                        miscHelpers.beginTraceSection(str);
                    }
                    try {
                        function0.invoke();
                        WorkOperation.State.Success success = WorkOperation.SUCCESS;
                        stateLiveData.postValue(success);
                        completer.set(success);
                    } catch (Throwable throwable) {
                        stateLiveData.postValue(new WorkOperation.State.Failure(throwable));
                        completer.setException(throwable);
                    }
                    Unit unit = Unit.INSTANCE;
                    return;
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
        }
    }
}
