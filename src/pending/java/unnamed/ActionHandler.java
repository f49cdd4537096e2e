/*
 * Packs several unrelated callbacks into one UnaryCallback. kind picks the branch, target is the
 * object acted on and arg carries data for the branch, and each branch casts them to the types it
 * expects. The branches handle a channel-open result, the removal of a swiped card, the building
 * of a layout holder, the map layout for a route, and a profile load result. Every branch except
 * the layout branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.graphics.Rect;
import android.util.Size;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixratia.app.design.SwipeContainerView;
import com.ixratia.app.obj.ExtendedUser;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;
import com.ixratia.wheely.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActionHandler implements UnaryCallback {
    /**
     * Set in the constructor. Values 0 to 3 select their own branch, and any other value falls
     * through to the profile branch.
     */
    public final int kind;
    public final ReceiverCallbacks target;
    public final Object arg;

    public ActionHandler(ReceiverCallbacks receiverCallbacks, Object obj, int i) {
        this.kind = i;
        this.target = receiverCallbacks;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object o) {
        ReceiverCallbacks receiverCallbacks = this.target;
        Object obj = this.arg;
        switch (this.kind) {
            case 0: {
                ResultBox result = (ResultBox) o;
                Object value = result.value;
                // Only a success dispatches OpenChannel with the channel's id. A failure skips it
                // and is logged by the lines below instead.
                if (!(value instanceof ResultBox.Failure)) {
                    String id = ((ChannelListItem.Channel) obj).getId();
                    ChatListAction.OpenChannel action = new ChatListAction.OpenChannel(id);
                    ActionStore store = (ChatListStore) receiverCallbacks;
                    store.dispatch(action);
                }
                AppLog.Logger logger = AppLog.LOGGER;
                Throwable e = ResultBox.exceptionOrNull(result.value);
                if (e != null) {
                    logger.error(e);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SwipeContainerView swipeView = (SwipeContainerView) o;
                SwipeStackController controller = (SwipeStackController) receiverCallbacks;
                // The card is dropped from both the container and the controller's views list,
                // which keeps the two in step, before Dismissed is dispatched with the item's id.
                controller.container.removeView(swipeView);
                controller.views = CollectionUtils.minus((Iterable) controller.views, swipeView);
                SwipeItem item = (SwipeItem) obj;
                String id = item.id;
                controller.dispatch(new SwipeAction.Dismissed(id));
                return Unit.INSTANCE;
            }
            case 2: {
                ViewGroup contentView = ((ContentHost) receiverCallbacks).contentView;
                SelectorFunction selector = new SelectorFunction(2);
                // Copies the given layout through copyWith with a SelectorFunction of kind 2, and
                // pairs the copy with the host's content view.
                ViewLayout layout = ViewLayout.Companion.copyWith((ViewLayout) obj, selector, 1);
                return new LayoutHolder(contentView, layout);
            }
            case 3: {
                MapController map = (MapController) o;
                MapScene.State.Route route = (MapScene.State.Route) obj;
                MapPresenter presenter = (MapPresenter) receiverCallbacks;
                MapView mapView = presenter.mapView;
                MapMarker destination = presenter.destinationMarker;
                LatLng destinationPosition = destination.position;
                MapMarker origin = presenter.originMarker;
                Rect rect;
                // With no destination and no route points, only a top inset is computed, from the
                // map height and the reduced pin height. With a 100 px pin and a 900 px map it is
                // (0.5556 - 900/1800) * 100 ≈ 5. A 1,800 px map gives a negative value, which is
                // clamped to 0.
                if (destinationPosition == null && route.points.isEmpty()) {
                    Context context = mapView.getContext();
                    int height = mapView.getHeight();
                    float pinHeight = Dimens.px(context, R.dimen.pin_height_reduced);
                    int top = (int) Math.max(0.0F, (0.5555556F - height / (18.0F * pinHeight)) * pinHeight);
                    rect = new Rect(0, top, 0, 0);
                } else {
                    // Otherwise the inset rectangle is fitted around the origin, the destination
                    // if it is known and all route points, using a size of 36 by 56. Without an
                    // origin position, an empty Rect adds no inset.
                    LatLng originPosition = origin.position;
                    if (originPosition != null) {
                        Coordinate originPoint = LatLngMapper.toCoordinate(originPosition);
                        MutableListBuilder points = ListBuilders.create();
                        points.add(originPoint);
                        LatLng secondPosition = destination.position;
                        if (secondPosition != null) {
                            points.add(LatLngMapper.toCoordinate(secondPosition));
                        }
                        if (!((Collection) route.points).isEmpty()) {
                            points.addAll((Collection) route.points);
                        }
                        MutableListBuilder builtPoints = ListBuilders.build(points);
                        rect = MapInsets.Companion.fromPoints(new Size(36, 56), originPoint, builtPoints);
                    } else {
                        rect = new Rect();
                    }
                }
                // Each padding side is capped at half the map's width or height. For example, a
                // 1,000 px wide map limits left and right padding to 500 px.
                int maxY = Math.max(mapView.getHeight() / 2, 0);
                int maxX = Math.max(mapView.getWidth() / 2, 0);
                int left = rect.left;
                Rect padding = presenter.padding;
                map.setPadding(Math.min(maxX, left + padding.left), Math.min(maxY, rect.top + padding.top),
                        Math.min(maxX, rect.right + padding.right), Math.min(maxY, rect.bottom + padding.bottom));
                new ViewportInsets(mapView, rect, false, 12);
                // The origin marker gets z-index 110 and the destination 70, so the origin is
                // drawn above the destination.
                origin.setType(MarkerType.ORIGIN);
                VehicleMode mode = VehicleMode.NEAREST_AVAILABLE_VEHICLE;
                origin.setZIndex(110.0F);
                origin.setVisible(true);
                origin.attach(map);
                destination.setType(MarkerType.DESTINATION);
                destination.setZIndex(70.0F);
                destination.setVisible(true);
                destination.attach(map);
                List<Coordinate> list = route.points;
                boolean empty = ((Collection) list).isEmpty();
                ArrayList<LatLng> latLngs = null;
                // An empty route is handled like no route: latLngs stays null, so no route lines
                // are drawn and the bounds cover only the markers.
                if (empty) {
                    list = null;
                }
                if (list != null) {
                    Iterable<Coordinate> iterable = list;
                    int size = CollectionSizes.orDefault(iterable, 10);
                    latLngs = new ArrayList<>(size);
                    for (Coordinate coordinate : iterable) {
                        latLngs.add(LatLngMapper.toLatLng(coordinate));
                    }
                }
                // The bounds include whichever of the origin, the destination and the route points
                // exist. If all three are missing, nothing is included and build throws
                // IllegalStateException.
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                LatLng firstPosition = origin.position;
                if (firstPosition != null) {
                    boundsBuilder.include(firstPosition);
                }
                LatLng lastPosition = destination.position;
                if (lastPosition != null) {
                    boundsBuilder.include(lastPosition);
                }
                if (latLngs != null) {
                    Iterator iterator = latLngs.iterator();
                    while (iterator.hasNext()) {
                        boundsBuilder.include((LatLng) iterator.next());
                    }
                }
                LatLngBounds bounds = boundsBuilder.build();
                // The old shadow and line are removed on every call, even when the new route is
                // empty, so a previous route does not stay on the map.
                RouteLine shadow = presenter.routeShadow;
                if (shadow != null) {
                    shadow.remove();
                }
                RouteLine line = presenter.routeLine;
                if (line != null) {
                    line.remove();
                }
                Context presenterContext = presenter.context;
                if (latLngs != null) {
                    int style = RouteLine.STYLE;
                    // The shadow and the line are built from the same converted points and stored
                    // on the presenter, so the next call can remove them.
                    RouteLine newShadow = RouteLine.Factory.createShadow(presenterContext, latLngs);
                    newShadow.attach(map);
                    presenter.routeShadow = newShadow;
                    RouteLine newLine = RouteLine.Factory.createLine(presenterContext, latLngs);
                    newLine.attach(map);
                    presenter.routeLine = newLine;
                }
                // The camera jumps to the bounds with map_bounds_padding around them, and then the
                // map view is animated in over ANIMATION_DURATION.
                map.moveCamera(CameraUpdates.newBounds(bounds, Dimens.px(presenterContext, R.dimen.map_bounds_padding)));
                long duration = MapTimings.ANIMATION_DURATION;
                ViewAnimations.animateIn(presenter.mapView, duration, 1);
                return Unit.INSTANCE;
            }
            default: {
                Object value = ((ResultBox) o).value;
                UserContext userContext = (UserContext) obj;
                // A success casts the value to ExtendedUser and dispatches Loaded with the user
                // context. A failure is turned into an API error and dispatched as Failed, so the
                // store receives exactly one action.
                Throwable e = ResultBox.exceptionOrNull(value);
                ProfileAction action;
                if (e == null) {
                    ExtendedUser user = (ExtendedUser) value;
                    action = new ProfileAction.Loaded(userContext, user);
                } else {
                    WheelyApiError error = ThrowableErrorKt.toApiError(e);
                    action = new ProfileAction.Failed(error);
                }
                ActionStore store = (ProfileStore) receiverCallbacks;
                store.dispatch(action);
                return Unit.INSTANCE;
            }
        }
    }
}
