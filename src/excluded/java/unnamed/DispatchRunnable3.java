/*
 * Runnable that stores up to three untyped arguments and a kind code, and on run forwards them to
 * one of two targets. Kind 0 hands the second and third objects to a call on a player reached
 * through an audio listener. Any other kind reports an error to a listener set's callback and
 * error handler, then finishes the request through ImageLoader.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable3(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        final Object thirdArg = this.third;
        final Object secondArg = this.second;
        final Object firstArg = this.first;
        switch (this.kind) {
            case 0:
                final androidx.media3.exoplayer.audio.cON listener = (androidx.media3.exoplayer.audio.cON) firstArg;
                // getClass() only forces a NullPointerException when the listener is null, before
                // the player is read.
                listener.getClass();
                final int version = BinarySearchUtil.VERSION;
                final androidx.media3.exoplayer.cOm6 player = listener.Code.this$0;
                player.getClass();
                player.l.y((CaptionTrackConfig) secondArg, (DecoderReuseInfo) thirdArg);
                break;
            default:
                final ListenerSet listenerSet = (ListenerSet) firstArg;
                final ImageCallback callback = listenerSet.callback;
                final Throwable t = (Throwable) secondArg;
                // Both error receivers are optional and each runs only when set, the callback
                // before the handler. The request is finished afterwards either way.
                if (callback != null) {
                    callback.onError(listenerSet, t);
                }
                final Function1 block = listenerSet.errorHandler;
                if (block != null) {
                    block.invoke(t);
                }
                ((ImageLoader) thirdArg).getClass();
                ImageLoader.finishRequest(listenerSet);
                return;
        }
    }
}
