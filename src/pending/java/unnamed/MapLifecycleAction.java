package unnamed;

import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.NoWhenBranchMatchedException;

public final class MapLifecycleAction implements uE0 {
    public final Lifecycle lifecycle;
    public final MapLifecycleObserver observer;
    public final MapView mapView;

    public MapLifecycleAction(Lifecycle lifecycle, MapLifecycleObserver mapLifecycleObserver, MapView mapView) {
        this.lifecycle = lifecycle;
        this.observer = mapLifecycleObserver;
        this.mapView = mapView;
    }

    public Object invoke() {
        this.lifecycle.Z(this.observer);
        int ordinal = this.observer.lifecycleState.ordinal();
        if (ordinal == 0) {
            return HT2.C;
        }
        if (ordinal == 1) {
            this.mapView.C();
            return HT2.C;
        } else if (ordinal == 2) {
            this.mapView.Code();
            this.mapView.C();
            return HT2.C;
        } else if (ordinal == 3) {
            MapHost h = this.mapView.C;
            DelegateWrapper wrapper = h.delegate;
            if (wrapper == null) {
                h.setState(5);
            } else {
                try {
                    ((MapViewDelegate) wrapper.target).onPause();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            this.mapView.Code();
            this.mapView.C();
            return HT2.C;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
