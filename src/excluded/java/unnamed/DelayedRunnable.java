/*
 * When run, stops the captured listener through its owner using the captured start time and clears
 * the owner's pending field. It then posts one EventTask to the event service obtained from the
 * owner's measurement service.
 */
package unnamed;

public final class DelayedRunnable implements Runnable {

    public final Owner owner;

    public final DelayedListener listener;

    public final long startTime;

    public DelayedRunnable(Owner owner, DelayedListener listener, long startTime) {
        this.listener = listener;
        this.startTime = startTime;
        this.owner = owner;
    }

    @Override
    public void run() {
        final Owner owner = this.owner;
        final DelayedListener listener = this.listener;
        final long startTime = this.startTime;


        owner.stop(listener, false, startTime);
        owner.pending = null;

        final EventService event = TextUtils2.configure((MeasurementService) owner.measurementService);
        event.post(new EventTask(event, 1, null));
    }
}
