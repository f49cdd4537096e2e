/*
 * Gives producers control of a PendingTask: they complete it with a result, an exception or
 * another object, and the second constructor links it to the task held by a JpegEndFinder through
 * a listener run on the primary codec.
 */
package unnamed;

public final class TaskCompletionSource<TResult> {
    public final PendingTask source = new PendingTask<>();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(final JpegEndFinder jpegEndFinder) {
        final LongCounter callback = new LongCounter(4, this);
        jpegEndFinder.getClass();
        ((PendingTask) jpegEndFinder.task).addListener(Codecs.primaryCodec, new PhoneNumberValidator(callback));
    }

    public final void setException(Exception exc) {
        this.source.setException(exc);
    }

    public final void setResult(TResult result) {
        this.source.setResult(result);
    }

    public final void completeWith(Object obj) {
        this.source.completeWith(obj);
    }

    public final boolean trySetException(Exception exc) {
        PendingTask task = this.source;
        task.getClass();
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exc;
        }
        // Listeners are flushed outside the lock and only by the call that claimed completion, so
        // a later call returns false without notifying anyone again.
        task.listeners.flush(task);
        return true;
    }
}
