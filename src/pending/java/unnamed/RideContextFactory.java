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
    Intrinsics.checkParameter(nt, "siteTarget");
    Intrinsics.checkParameter(house, "house");
    RoutePointSource.Input input = this.input;
    RideContext pa = input.rideContext;
    Intrinsics.checkParameter(pa, "rideContext");
    CatalogSession ud = input.routePointType;
    Intrinsics.checkParameter(ud, "routePointType");
    gw = new RoutePoint.FromHousePicker(pa, ud, nt, house);
    return gw;
  }
}
