/*
 * Event dispatched to one listener: it casts the listener to PlayerEvents.Listener and passes the
 * stored int to onValueChanged.
 */
package unnamed;

public final class IntValueListener implements ListenerRegistry.Event2
{
    public final ProgressOwner owner;
    public final int value;
    
    public IntValueListener(final ProgressOwner owner, final int value) {
        this.owner = owner;
        this.value = value;
    }
    
    @Override
    public final void invoke(final Object listenerObject) {
        // The cast throws ClassCastException if the registry hands over a listener of another
        // type.
        final PlayerEvents.Listener listener = (PlayerEvents.Listener) listenerObject;
        final Timeline timeline = this.owner.timeline;
        listener.onValueChanged(this.value);
    }
}
