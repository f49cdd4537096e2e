/*
 * Holds the map view, context and map options given at construction, plus a replaceable listener
 * and a pending-callback list that starts empty.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

import java.util.ArrayList;

public final class GoogleMapDelegate extends MapHost {
   public final Context context;
   public final MapView mapView;
   public final GoogleMapOptions options;
   public DelegateListener delegate2;
   public final ArrayList pendingCallbacks = new ArrayList();

   public GoogleMapDelegate(MapView mapView, Context context, GoogleMapOptions options) {
      this.mapView = mapView;
      this.context = context;
      this.options = options;
   }
}
