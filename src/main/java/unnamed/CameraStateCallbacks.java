/*
 * Merges a list of camera device state callbacks into one. combine returns a no-op callback for an
 * empty list, the sole element for a one-item list, and otherwise a composite. The composite
 * relays each event to its non-no-op members in list order. It copies members out of the list when
 * built, so later changes to the caller's list do not reach it.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Iterator;

public final class CameraStateCallbacks {

    public static final class CompositeStateCallback extends CameraDevice.StateCallback {
        /**
         * Members in input order with EmptyStateCallback instances removed; it can be empty if
         * every input was a no-op.
         */
        public final ArrayList callbacks = new ArrayList();

        public CompositeStateCallback(ArrayList arrayList) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CameraDevice.StateCallback stateCallback = (CameraDevice.StateCallback) it.next();
                // No-op callbacks are dropped; a nested composite is kept as a single member, not
                // flattened.
                if (!(stateCallback instanceof EmptyStateCallback)) {
                    this.callbacks.add(stateCallback);
                }
            }
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onClosed(CameraDevice cameraDevice) {
            // Members are called one after another; an exception from one stops delivery to the
            // members after it.
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((CameraDevice.StateCallback) it.next()).onClosed(cameraDevice);
            }
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onDisconnected(CameraDevice cameraDevice) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((CameraDevice.StateCallback) it.next()).onDisconnected(cameraDevice);
            }
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onError(CameraDevice cameraDevice, int i) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((CameraDevice.StateCallback) it.next()).onError(cameraDevice, i);
            }
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onOpened(CameraDevice cameraDevice) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((CameraDevice.StateCallback) it.next()).onOpened(cameraDevice);
            }
        }
    }

    /**
     * No-op callback returned for an empty list; the composite leaves out any instance of it.
     */
    public static final class EmptyStateCallback extends CameraDevice.StateCallback {
        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onClosed(CameraDevice cameraDevice) {
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onDisconnected(CameraDevice cameraDevice) {
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onError(CameraDevice cameraDevice, int i) {
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onOpened(CameraDevice cameraDevice) {
        }
    }

    /**
     * The raw list must be non-null and hold only CameraDevice.StateCallback objects, or the casts
     * throw ClassCastException.
     */
    public static CameraDevice.StateCallback combine(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return new EmptyStateCallback();
        }
        // Example: [a] returns a itself with no wrapper; [a, b] returns a composite that calls a
        // and then b for each event.
        return arrayList.size() == 1 ? (CameraDevice.StateCallback) arrayList.get(0) : new CompositeStateCallback(arrayList);
    }
}
