package unnamed;

/**
 * Base implementation whose callbacks all do nothing, so that subclasses override only those
 * they need.
 */
public abstract class EventListenerStub {

    public void onStarted(final int eventBufferCount) {}

    public void onEvent(final int classIndex, final EventResult result) {};

    public void onStopped(final int modelIndex) {}

    public void onError(final int code, final EventError sounderror) {}

}
