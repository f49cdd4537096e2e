/*
 * Finishes a piece of work once, either by completing through completeCallback or by cancelling.
 * Cancelling releases the owner's resources and then notifies the owner. Both futures are created
 * at construction.
 */
package unnamed;

public final class CallbackCompleter
{
    public boolean                        completed;
    public boolean                        cancelled;
    public final CompletionOwner          owner;
    public final Worker                   worker;
    public FutureAdapter.Listener<Void>   completeCallback;
    public FutureAdapter.Listener<Void>   failCallback;
    public TransformFuture                listener;
    public final FutureAdapter.Handle     completionFuture;
    public final FutureAdapter.Handle     cancelFuture;

    public CallbackCompleter( CompletionOwner owner, Worker worker )
    {
        completed        = false;
        cancelled        = false;
        this.owner       = owner;
        this.worker      = worker;
        completionFuture = FutureAdapter.create( new CompletionAdapter( 5, this ) );
        cancelFuture     = FutureAdapter.create( new CancellationAdapter( 3, this ) );
    }

    public final void complete()
    {
        // Rejected once the cancellation future is done. completeCallback must already be
        // assigned.
        Checks.checkState( "The callback can only complete once.", !cancelFuture.future.isDone() );
        completeCallback.onSuccess( null );
    }

    public final void cancel()
    {
        Guards.check();

        // The two flags make repeated or late cancels do nothing. Resources are released before
        // completion is reported.
        if( !completed && !cancelled )
        {
            cancelled = true;
            owner.releaseResources();
            owner.notifyCompletion();
        }
    }
}
