/*
 * Function1 that refreshes a ConfirmationSheet's route-points cell from a pair holding the booking
 * state and the service-picker state. It builds a RoutePointsRow from the booking's multi-stop
 * route, from its dropoff, or from a hint. When a duration text is present it logs an analytics
 * event. It then writes the title, the subtitle and the accessory and add-view visibility onto the
 * sheet's views.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.ixratia.uilib2.components.MediumCell;
import com.ixratia.wheely.R;

import java.util.List;

public final class SummaryUpdater implements Function1 {
    public final int classId;
    public final ConfirmationSheet presenter;

    public SummaryUpdater(ConfirmationSheet confirmationSheet, int i) {
        super();
        this.classId = i;
        this.presenter = confirmationSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Case 0, the see-all flow's show (referenceFlow for the booking's AddressResult.Resolved, the build's
            // AddressResult.SeeAll), stands inline in ConfirmationSheet.
        }
        // The argument is a Pair2 whose first element is the booking state and whose second is the
        // picker state passed to ridePresenter.format.
        Pair2 pair = (Pair2) obj;
        Intrinsics.checkNotNullParameter(pair, "<destruct>");
        RideState.BookingState bookingState = (RideState.BookingState) pair.first;
        ServicePickerState summary = (ServicePickerState) pair.second;
        SearchOrigin dropoff = bookingState.dropoff;
        RidePresenter ridePresenter = this.presenter.ridePresenter;
        Context context = (Context) ridePresenter.context;
        List<SearchOrigin> route = bookingState.route;
        RoutePointsRow mulipointPair;
        // A non-empty route counts one more point than it has entries. For example, 2 entries give
        // a pointCount of 3, which selects the plural form and, being under 4, passes true. 3
        // entries give 4 and pass false.
        if (route != null && !route.isEmpty()) {
            int pointCount = route.size() + 1;
            String quantityString = context.getResources().getQuantityString(R.plurals.multi_stop_picked_addresses_count, pointCount, new Object[]{String.valueOf(pointCount)});
            Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            mulipointPair = new RoutePointsRow(quantityString, context.getColor(R.color.black), pointCount < 4, ridePresenter.format(summary), 4);
        } else if (dropoff != null) {
            Pair2 addressPair = SearchOriginKt.titleAndSubtitle(dropoff, (AddressLocalizer) ridePresenter.localizer);
            // With no route, the dropoff supplies the title and subtitle through titleAndSubtitle,
            // and true is always passed.
            mulipointPair = new RoutePointsRow((String) addressPair.first, context.getColor(R.color.black), (String) addressPair.second, true, ridePresenter.format(summary));
        } else {
            // Nothing has been picked yet: the row shows the hint in the secondary text color,
            // with false and no formatted summary.
            String hint = context.getString(R.string.catalog_route_point_hint);
            Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
            mulipointPair = new RoutePointsRow(hint, context.getColor(R.color.secondary_text_base), false, null, 28);
        }
        String durationText = mulipointPair.durationText;
        // The event is tracked on every invocation with a non-blank duration, launched on
        // Analytics.scope.
        if (!StringUtils2.isBlank(durationText)) {
            List providers = Lists.of(EventSource.SNOWPLOW);
            ActionEvent event = new ActionEvent("Ride - Confirmation - Show Journey Duration", null, providers);
            CoroutineLauncher.launch(Analytics.scope, null, null, new TrackEventBlock(event, null), 3);
        }
        // The duration text is appended directly after the row title with no separator.
        String title = AppendHelperLite.append(new StringBuilder(), mulipointPair.title, durationText);
        MediumCell routePointsCell = this.presenter.routePointsCell;
        routePointsCell.setTitle(title);
        routePointsCell.setTitleColorRes(ColorStateList.valueOf(mulipointPair.color));
        String subtitle = mulipointPair.subtitle;
        routePointsCell.setSubtitle(subtitle);
        // The subtitle shows only when it is non-null and non-blank.
        routePointsCell.setShowSubtitle(!(subtitle == null || StringUtils2.isBlank(subtitle)));
        boolean addButtonVisible = mulipointPair.addButtonVisible;
        routePointsCell.setShowAccessory(addButtonVisible);
        // The add view and its click target both follow addButtonVisible, using GONE rather than
        // INVISIBLE when it is off.
        this.presenter.routePointsAddView.setVisibility(addButtonVisible ? View.VISIBLE : View.GONE);
        this.presenter.routePointsAddClick.setVisibility(!addButtonVisible ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
