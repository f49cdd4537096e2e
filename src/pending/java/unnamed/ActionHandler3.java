/*
 * One Function1 class that runs one of three callbacks, picked by kind. Each callback casts owner,
 * extra and callbackData to its own types. Kind 0 handles a location search result. Kind 1 passes
 * a result to share-key handling. Any other kind applies a new config or logs an IOException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HousePickerException;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction;

import java.io.IOException;
import java.util.Collection;

public final class ActionHandler3 implements Function1 {
  public final int kind;
  public final Object owner;
  public final Object extra;
  public final Object callbackData;

  public ActionHandler3(Object o, Object o1, Object o2, int i) {
    this.kind = i;
    this.owner = o;
    this.extra = o1;
    this.callbackData = o2;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        Result k = (Result) obj;
        LocationPickerMiddleware h = (LocationPickerMiddleware) this.owner;
        RideContext pa = h.rideContext;
        Intrinsics.checkNotNullExpressionValue(pa, "rideContext");
        // EndResolveLocation is dispatched first, before the result is checked, so resolution ends
        // for success and failure alike.
        h.dispatch(new CatalogAction.EndResolveLocation(pa));
        Object obj2 = k.value;
        if (!(obj2 instanceof Result.Failure)) {
          SearchResult s = (SearchResult) obj2;
          SearchType.SearchRefine refine = SearchType.SearchRefine.INSTANCE;
          CatalogSession ud = (CatalogSession) this.extra;
          LocationPickerMiddleware.PickedLocationInfo info = new LocationPickerMiddleware.PickedLocationInfo("search", ud, refine);
          Collection<Zone> collection = (Collection) s.zones;
          Place.Site m = s.site;
          // With zones present, the user snaps to a site and ModuleBindingLambda handles the
          // result. With null or empty zones, the location is shown right away.
          if (collection != null && !collection.isEmpty()) {
            SearchOrigin.RegularOrigin origin = OriginFactory.regularOrigin(m, "<this>", m);
            ModuleBindingLambda me = new ModuleBindingLambda(h, 1, info);
            h.pickSnappingSite(s.zones, origin, (FlightTime) this.callbackData, info, false, me);
          } else {
            h.showPickedLocation(refine, ud, OriginFactory.regularOrigin(m, "<this>", m));
          }
        }
        Throwable e = Result.exceptionOrNull(k.value);
        if (e != null) {
          // Only HouseNotFound is passed on as it is; any other failure is shown as
          // SiteWithoutAddress.
          h.showHousePickerError(e instanceof HousePickerException.HouseNotFound ? (HousePickerException) e : HousePickerException.SiteWithoutAddress.INSTANCE);
        }
        return Unit.INSTANCE;
      case 1:
        // The raw value is forwarded, whether it is a success or a failure, so handleShareKey has
        // to tell the two apart.
        Object obj3 = ((Result) obj).value;
        ((OrderActionReducer2) this.owner).handleShareKey((String) this.extra, (FeedbackRecord) this.callbackData, obj3);
        return Unit.INSTANCE;
      default:
        // Here obj is either null or an IOException. A value of any other type throws
        // ClassCastException.
        IOException e2 = (IOException) obj;
        // A non-null exception is only logged and the config is not applied. A null argument means
        // success and starts the apply coroutine in the lifecycle scope.
        if (e2 != null) {
          Logger.INSTANCE.logError(e2, "applyNewConfig");
        } else {
          ConfigHolder fx = (ConfigHolder) this.owner;
          androidx.lifecycle.LifecycleCoroutineScope x = fx.lifecycleScope;
          Context context = (Context) this.extra;
          String s2 = (String) this.callbackData;
          CoroutineLauncher.launch(x, null, null, new ApplyConfigContinuation(fx, context, s2, null), 3);
        }
        return Unit.INSTANCE;
    }
  }
}
