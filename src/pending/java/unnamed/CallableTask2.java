/*
 * Function0 whose invoke runs one of two actions chosen by kind, using the three stored objects.
 * Kind 0 picks a start location from own locations, then nearby sites, then the raw point, and
 * dispatches a position event unless that location matches the last route's origin. It then resets
 * the tag to "gps". Any other kind initialises the service held by an interactor and launches a
 * coroutine to load its config, throwing if no service is held.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Collection;
import java.util.List;

public final class CallableTask2 implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public CallableTask2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.primary;
        switch (i) {
            case 0:
                FollowingMiddleware followingMiddleware = (FollowingMiddleware) obj;
                AppState appState = (AppState) this.tertiary;
                List loadOwnLocations = followingMiddleware.loadOwnLocations(appState);
                // initialLoadDone is set only when own locations are non-empty; an empty list
                // leaves it as it was.
                if (!((Collection) loadOwnLocations).isEmpty()) {
                    followingMiddleware.initialLoadDone = true;
                }
                GeoPoint geoPoint = (GeoPoint) this.secondary;
                // Fallback order is own locations, then nearby sites (third argument false), then
                // the raw point labelled with the current tag, so nearestSite is never null after
                // this block.
                GeoPointFrom nearestSite = FollowingMiddleware.nearestSite(loadOwnLocations, geoPoint, true);
                if (nearestSite == null) {
                    nearestSite = FollowingMiddleware.nearestSite(followingMiddleware.loadNearbySites(appState), geoPoint, false);
                    if (nearestSite == null) {
                        nearestSite = new GeoPointFrom(geoPoint, followingMiddleware.tag, null, false);
                    }
                }
                LastRoute lastRoute = RideContextKt.getLastRoute(appState, RideContext.Kind.INSTANCE);
                SearchOrigin searchOrigin;
                if (lastRoute != null) {
                    searchOrigin = lastRoute.siteTarget;
                } else {
                    searchOrigin = null;
                }
                // bool stays null unless both a source site and a last-route origin exist. It is
                // true only when both lines match and both sides agree on being a favourite.
                Boolean bool = null;
                Site site = nearestSite.sourceSite;
                if (site != null && searchOrigin != null) {
                    Site site2 = searchOrigin.getSite();
                    boolean z = false;
                    if (Intrinsics.areEqual(site.getLine1(), site2.getLine1()) && Intrinsics.areEqual(site.getLine2(), site2.getLine2())) {
                        boolean z2 = nearestSite.sourceSiteIsFavorite;
                        if ((z2 && (searchOrigin instanceof SearchOrigin.FromFavoriteOrigin)) || (!z2 && !(searchOrigin instanceof SearchOrigin.FromFavoriteOrigin))) {
                            z = true;
                        }
                    }
                    bool = Boolean.valueOf(z);
                }
                // Null and false both lead to a dispatch. For example, the same lines with a
                // favourite site but a non-favourite origin gives false, so the event is sent.
                if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    Analytics.PositionEvent.Source source = Analytics.PositionEvent.Source.DEFAULT;
                    GeoPoint position = nearestSite.point;
                    Intrinsics.checkNotNullParameter(position, "position");
                    String cameFrom = nearestSite.cameFrom;
                    Intrinsics.checkNotNullParameter(cameFrom, "cameFrom");
                    followingMiddleware.dispatch(new Analytics.PositionEvent(RideContext.Kind.INSTANCE, position, cameFrom, source));
                }
                // Set after the fallback above, so a fallback point built in this call carries the
                // previous tag, while later fallbacks are labelled "gps".
                followingMiddleware.tag = "gps";
                return Unit.INSTANCE;
            default:
                // Uses the application context of the passed Context, not the Context itself, for
                // the config work.
                Context appContext = ((Context) this.secondary).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                V2RayInteractor v2RayInteractor = (V2RayInteractor) obj;
                V2RayService v2RayService = v2RayInteractor.serviceHolder.service;
                // The service must already be held in serviceHolder; otherwise invoke throws
                // IllegalStateException and nothing is launched.
                if (v2RayService != null) {
                    v2RayService.initV2Ray(new LogErrorCallback(), new V2RayConnectionListener(v2RayService));
                    InitV2RayConfigSuspendLambda initV2RayConfigSuspendLambda = new InitV2RayConfigSuspendLambda(v2RayInteractor, appContext, (String) this.tertiary, v2RayService, null);
                    // Launches the config load in the interactor's scope, passing two nulls and
                    // the value 3 as given. invoke returns Unit right after the launch call.
                    CoroutineLauncher.launch(v2RayInteractor.scope, null, null, initV2RayConfigSuspendLambda, 3);
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("V2Ray service is null");
        }
    }
}
