/*
 * Event listener that, on any event, completes the stored callback with null and then registers
 * itself as the device's listener.
 */
package unnamed;

public final class OwnerNotifier extends EventListenerStub {
    public final Callback3.Result callback;
    public final Activatable2 device;

    public OwnerNotifier(Callback3.Result result, Activatable2 camera) {
        this.callback = result;
        this.device = camera;
    }

    @Override
    public final void onEvent(int i, DeviceEvent event) {
        this.callback.complete(null);
        ((ActivatableDevice) this.device).setListener(this);
    }
}
