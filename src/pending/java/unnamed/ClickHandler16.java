package unnamed;

import android.view.View;

import com.ixratia.app.obj.OrderHistoryItem;

/**
 * Kind 0 expects a ReviewSheet owner with an EditFavoriteLocationState target. Any other kind
 * expects a RideDetailsScreen with a RideDetailsViewModel. A mismatch throws ClassCastException on
 * click.
 */
public final class ClickHandler16 implements View.OnClickListener {
    public final int kind;
    public final ModalView owner;
    public final Object target;

    public ClickHandler16(ModalView view, Object obj, int i) {
        this.kind = i;
        this.owner = view;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditFavoriteLocationState editFavoriteLocationState = (EditFavoriteLocationState) this.target;
                ReviewSheet reviewSheet = (ReviewSheet) this.owner;
                String id = editFavoriteLocationState.id;
                H01.F(id, "id");
                reviewSheet.onAction(new UiAction.DeleteFavoriteLocation(id));
                return;
            default:
                RideDetailsScreen rideDetailsScreen = (RideDetailsScreen) this.owner;
                ActionListener listener = rideDetailsScreen.listener;
                OrderHistoryItem order = ((RideDetailsViewModel) this.target).order;
                // Opens the rating of this order in edit mode, passing the screen's listener
                // along.
                Navigation.Router.navigate(rideDetailsScreen, new RideDestination.RateJourney(listener, order, RateJourneyMode.EDIT_RATING));
                return;
        }
    }
}
