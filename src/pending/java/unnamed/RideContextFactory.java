/*
 * Builds a FromHousePicker route point from a site target and a house string, together with the
 * ride context and route point type taken from the stored input. Each call creates a new route
 * point.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RideContextFactory implements Function2 {
  public final RoutePointSource.Input input;

  public RideContextFactory(RoutePointSource.Input input) {
    this.input = input;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    SearchOrigin nt = (SearchOrigin) obj;
    String house = (String) obj2;
    RoutePoint.FromHousePicker gw;
    // A null argument fails here, and the error names the parameter, such as "siteTarget" or
    // "house".
    Intrinsics.checkNotNullParameter(nt, "siteTarget");
    Intrinsics.checkNotNullParameter(house, "house");
    RoutePointSource.Input input = this.input;
    RideContext pa = input.rideContext;
    // The stored input must carry a non-null rideContext and routePointType, or these checks throw
    // before anything is built.
    Intrinsics.checkNotNullExpressionValue(pa, "rideContext");
    CatalogSession ud = input.routePointType;
    Intrinsics.checkNotNullExpressionValue(ud, "routePointType");
    gw = new RoutePoint.FromHousePicker(pa, ud, nt, house);
    return gw;
  }
}
