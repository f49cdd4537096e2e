/*
 * Runnable that bundles a target and a payload with a kind number chosen at construction; run
 * switches on kind and casts both objects to the types that branch expects, so a mismatched kind
 * throws ClassCastException. Kinds 0 to 5 each name one action, and any other value reaches the
 * OverlayPresenter branch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.ViewGroup;

import androidx.camera.core.CameraControl$OperationCanceledException;

import io.intercom.android.sdk.overlay.OverlayPresenter;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.media3.exoplayer.audio.cON listener = (androidx.media3.exoplayer.audio.cON) this.target;
                final Exception exc = (Exception) this.payload;
                // Calling getClass here only forces a NullPointerException when the listener is
                // null.
                listener.getClass();
                int i = BinarySearchUtil.LEVEL;
                final androidx.media3.exoplayer.cOm6.com9 eventHandler = listener.Code;
                eventHandler.this$0.l.H(exc);
                return;
            case 1:
                OptionsUpdateState state = (OptionsUpdateState) this.target;
                Callback3.Completer newCompleter = (Callback3.Completer) this.payload;
                // The stopping flag stays true unless the state is open and the new options are
                // applied below.
                state.stopping = true;
                CameraControl$OperationCanceledException e = new CameraControl$OperationCanceledException("Camera2CameraControl was updated with new options.");
                Callback3.Completer<Void> previous = state.completer;
                if (previous != null) {
                    // The earlier caller's completer is failed with the cancellation, so only the
                    // newest request remains pending.
                    previous.setException(e);
                    state.completer = null;
                }
                state.completer = newCompleter;
                if (state.isOpen) {
                    BitUtils bitUtils = state.owner;
                    bitUtils.getClass();
                    // When open, a future is built from an OwnerTask on the owner, and
                    // DeferredTask2 is registered on it with state.config as the second argument.
                    FutureUtils.wrapIfNotDone(Callback3.future(new OwnerTask(0, bitUtils))).addListener(new DeferredTask2(1, state), state.config);
                    state.stopping = false;
                }
                return;
            case 2:
                MemoizedSupplier memoizedSupplier = (MemoizedSupplier) this.target;
                ValueProvider provider = (ValueProvider) this.payload;
                // Providing is one-shot: a second call finds the value already set and throws.
                if (memoizedSupplier.value != MemoizedSupplier.UNINITIALIZED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredValue.Handler handler = null;
                // The pending callbacks are taken and cleared and the value stored under the
                // supplier's lock, and the handler runs only after the lock is released.
                synchronized (memoizedSupplier) {
                    DeferredValue.Handler pending = memoizedSupplier.callbacks;
                    memoizedSupplier.callbacks = null;
                    memoizedSupplier.value = provider;
                    handler = pending;
                }
                handler.handle(provider);
                return;
            case 3:
                ((ShowHost.Entry) this.target).getClass();
                ((VoidCallback) this.payload).onShow();
                return;
            case 4:
                ((SentryEventHandler) this.target).handle((io.sentry.lpT5) this.payload);
                return;
            case 5:
                ListenerSet listenerSet = (ListenerSet) this.target;
                ImageState imageState = (ImageState) this.payload;
                Function1 function1 = listenerSet.consumer;
                if (function1 != null) {
                    // The same bitmap goes to the consumer first and then to the image callback,
                    // each only if set; the payload must be an ImageState.Image2.
                    function1.invoke(((ImageState.Image2) imageState).bitmap);
                }
                ImageCallback imageCallback = listenerSet.imageCallback;
                if (imageCallback != null) {
                    imageCallback.onSuccess(listenerSet, ((ImageState.Image2) imageState).bitmap);
                    return;
                }
                return;
            default:
                OverlayPresenter.L((OverlayPresenter) this.target, (ViewGroup) this.payload);
                return;
        }
    }
}
