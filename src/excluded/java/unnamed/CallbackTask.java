/*
 * Runs a supplier and hands its result to a listener. If the shared flag says the work was
 * cancelled, the listener is never called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Completes the callback with the supplier's result unless cancelled.
public final class CallbackTask implements Runnable
{
    public final AtomicBoolean            cancelled;
    public final FutureAdapter.Listener   callback;
    public final LambdaBase               supplier;

    public CallbackTask(
            AtomicBoolean          atomicBoolean,
            FutureAdapter.Listener simpleListener,
            Function0              supplier
    )
    {
        cancelled     = atomicBoolean;
        callback      = simpleListener;
        this.supplier = (LambdaBase)supplier;
    }

    @Override
    public final void run()
    {
        FutureAdapter.Listener callback = this.callback;
        LambdaBase             supplier = this.supplier;

        // The flag is checked once, before the call, so a cancel that arrives during invoke() does
        // not stop delivery.
        if( !cancelled.get() )
        {
            try
            {
                callback.onSuccess( ( (Function0)supplier ).invoke() );
            }
            catch( Throwable e )
            {
                // This also catches exceptions thrown by onSuccess itself, so the listener may
                // receive both calls.
                callback.onFailure( e );
            }
        }
    }
}
