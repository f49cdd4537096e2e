/*
 * Kotlin-callable cleanup action. It detaches a MapLifecycleObserver from its lifecycle, then runs
 * the MapView teardown callbacks that match the state the observer last reached, and returns Unit.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.maps.MapView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.NoWhenBranchMatchedException;

public final class MapLifecycleAction implements Function0<Unit> {
    public final Lifecycle lifecycle;
    public final MapLifecycleObserver observer;
    public final MapView mapView;

    public MapLifecycleAction(Lifecycle lifecycle, MapLifecycleObserver mapLifecycleObserver, MapView mapView) {
        this.lifecycle = lifecycle;
        this.observer = mapLifecycleObserver;
        this.mapView = mapView;
    }

    @Override
    public Unit invoke() {
        // Removes the observer and winds the map view down from the state it reached.
        this.lifecycle.removeObserver(this.observer);
        // Each higher ordinal adds one earlier step. 0 does nothing, 1 destroys, 2 stops then
        // destroys, and 3 pauses, stops and destroys, so teardown always runs pause, stop, destroy
        // in that order. Any ordinal above 3 throws.
        int ordinal = this.observer.getLifecycleState().ordinal();
        if (ordinal == 0) {
            return Unit.INSTANCE;
        }
        if (ordinal == 1) {
            this.mapView.onDestroy();
            return Unit.INSTANCE;
        } else if (ordinal == 2) {
            this.mapView.onStop();
            this.mapView.onDestroy();
            return Unit.INSTANCE;
        } else if (ordinal == 3) {
            this.mapView.onPause();
            this.mapView.onStop();
            this.mapView.onDestroy();
            return Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
