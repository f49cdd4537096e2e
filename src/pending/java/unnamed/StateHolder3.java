/*
 * Holds a camera status store for an owner. The store starts with CLOSED status and a null second
 * value, so it holds a status from construction.
 */
package unnamed;

public final class StateHolder3 {
    public final StateOwner owner;
    public final StateStore<CameraStatus> state;

    public StateHolder3(StateOwner owner) {
        this.owner = owner;
        StateStore<CameraStatus> currentData = new StateStore<>();
        this.state = currentData;
        CameraStatus.Type type = CameraStatus.Type.CLOSED;
        currentData.set(new CameraStatusValue(type, null));
    }
}
